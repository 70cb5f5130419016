// Stand-in for the mini-program runtime's applet-process client (com.syvonix.lib.applet, not available). The applet
// process shares this JVM: its activities are the running FinAppHomeActivity screens, and calls between the two
// "processes" go straight to the handler registered on the other side.
package com.syvonix.lib.applet.client

import android.app.Activity
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.CapsuleHandler
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager

object FinAppProcessClient {
    interface Callback {
        fun getRegisterExtensionApis(activity: Activity): List<IApi>?

        fun getRegisterExtensionWebApis(activity: Activity): List<IApi>?
    }

    private val activities = ArrayList<FinAppHomeActivity>()

    internal var mainProcessCallHandler: IAppletProcessApiManager.MainProcessCallHandler? = null

    var callback: Callback? = null

    var capsuleHandler: CapsuleHandler? = null

    internal fun onActivityCreated(activity: FinAppHomeActivity) {
        activities.add(activity)
    }

    internal fun onActivityDestroyed(activity: FinAppHomeActivity) {
        activities.remove(activity)
    }

    internal fun runningActivities(): List<FinAppHomeActivity> = ArrayList(activities)

    fun getAppletProcessActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    val appletProcessApiManager: IAppletProcessApiManager = object : IAppletProcessApiManager {
        override fun getAppletInfo(): FinAppInfo? {
            return (getAppletProcessActivity() as FinAppHomeActivity?)?.finAppInfo
        }

        override fun callInMainProcess(event: String, data: String, callback: FinCallback<String>?) {
            val handler = FinAppClient.appletProcessCallHandler
            if (handler == null) {
                callback?.onError(-1, "main process handler not set")
            } else {
                handler.onAppletProcessCall(event, data, callback)
            }
        }

        override fun setMainProcessCallHandler(handler: IAppletProcessApiManager.MainProcessCallHandler?) {
            mainProcessCallHandler = handler
        }
    }
}
