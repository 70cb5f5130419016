// Stand-in for the mini-program runtime's per-applet host (com.syvonix.lib.applet, not available): the running
// applet's screen, info, settings and file layout, as the runtime's own APIs and the plug-ins reach them, and the
// page that receives the plug-ins' events.
package com.syvonix.lib.applet.main.host

import android.content.ContextWrapper
import android.view.View

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.domain.AppletDomainChecker
import com.syvonix.lib.applet.modules.domain.DomainChecker
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager
import com.syvonix.lib.applet.sdk.api.IUserProfileHandler
import org.json.JSONObject

open class Host(private val activity: FinAppHomeActivity) {
    private val vConsoleManager = VConsoleManager()

    fun getActivity(): FinAppHomeActivity = activity

    val appConfig by lazy { AppConfig(appId) }

    /** Receives the events that native components (such as maps) send to the applet's page. */
    var pageEventListener: ((event: String, params: JSONObject) -> Unit)? = null

    /** Hands an event of a native component to the applet's page. */
    fun sendToPage(event: String, params: JSONObject) {
        pageEventListener?.invoke(event, params)
    }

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

/** The host of the applet screen this view is shown in, or null outside an applet screen. */
fun View.findHostFromParent(): Host? {
    var context = context
    while (context is ContextWrapper) {
        if (context is FinAppHomeActivity) return context.getAppletHost()
        context = context.baseContext
    }
    return null
}
