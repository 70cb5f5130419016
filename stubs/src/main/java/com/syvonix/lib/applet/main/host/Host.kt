// Stand-in for the mini-program runtime's per-applet host (com.syvonix.lib.applet, not available): the running
// applet's screen, info and settings, as the runtime's own APIs reach them.
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.domain.DomainChecker
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager

open class Host(private val activity: FinAppHomeActivity) {
    private val vConsoleManager = VConsoleManager()

    fun getActivity(): FinAppHomeActivity = activity

    val appId: String
        get() = activity.appId

    val finAppInfo: FinAppInfo
        get() = activity.finAppInfo

    val finAppConfig: FinAppConfig
        get() = FinAppClient.finAppConfig ?: FinAppConfig.Builder().build()

    fun appletContext(): AppletContext = AppletContext(null)

    fun vConsoleManager(): VConsoleManager = vConsoleManager

    fun callIpcApi(api: String, block: MainProcessApis.() -> Unit) {
        MainProcessApis.block()
    }

    class AppletContext(val domainChecker: DomainChecker?)

    object MainProcessApis {
        fun getUserProfile(appId: String, finAppInfoJson: String, callback: IpcCallback) {
            callback.onFailure(-1, null)
        }
    }
}
