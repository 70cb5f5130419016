// Stand-in for the mini-program runtime's environment (com.syvonix.lib.applet, not available): the runtime's
// configuration once the app initialised it, and the context of a running applet.
package com.syvonix.lib.applet.main

import android.content.Intent
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo

/** The applet id that the runtime's screens carry in their intents. */
val Intent.appId: String?
    get() = getStringExtra("EXTRA_APP_ID")

object FinAppEnv {
    class FinContext(val finAppConfig: FinAppConfig, val finAppInfo: FinAppInfo)

    fun isInit(): Boolean = FinAppClient.finAppConfig != null

    val finAppConfig: FinAppConfig
        get() = FinAppClient.finAppConfig!!

    /** The context of the applet with this id while the runtime is initialised, otherwise null. */
    fun getFinContext(appId: String): FinContext? {
        if (!isInit()) {
            return null
        }
        return FinContext(finAppConfig, FinAppInfo().apply { setAppId(appId) })
    }
}
