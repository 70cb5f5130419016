// Stand-in for the mini-program runtime's per-applet host (com.syvonix.lib.applet, not available): the running
// applet's screen, info and settings, as the runtime's own APIs reach them.
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.domain.AppletDomainChecker
import com.syvonix.lib.applet.modules.domain.DomainChecker
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager
import com.syvonix.lib.applet.sdk.api.IUserProfileHandler

open class Host(private val activity: FinAppHomeActivity) {
    private val vConsoleManager = VConsoleManager()

    fun getActivity(): FinAppHomeActivity = activity

    val appId: String
        get() = activity.appId

    val finAppInfo: FinAppInfo
        get() = activity.finAppInfo

    val finAppConfig: FinAppConfig
        get() = FinAppClient.finAppConfig ?: FinAppConfig.Builder().build()

    fun appletContext(): AppletContext = AppletContext(finAppInfo.businessDomains?.let { AppletDomainChecker(it) })

    fun vConsoleManager(): VConsoleManager = vConsoleManager

    fun callIpcApi(api: String, block: MainProcessApis.() -> Unit) {
        MainProcessApis.block()
    }

    class AppletContext(val domainChecker: DomainChecker?)

    /** The main process's side of the applet process's calls; both share this JVM. */
    object MainProcessApis {
        /** Hands the request to an instance of the user-profile handler class that the config names. */
        fun getUserProfile(appId: String, finAppInfoJson: String, callback: IpcCallback) {
            val className = FinAppClient.finAppConfig?.getUserProfileHandlerClass
            val handler = className?.let { Class.forName(it).getDeclaredConstructor().newInstance() as IUserProfileHandler }
            if (handler == null) {
                callback.onFailure(-1, "no user profile handler")
            } else {
                handler.getUserProfile(FinAppClient.application!!, appId, finAppInfoJson, callback)
            }
        }
    }
}
