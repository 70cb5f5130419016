/*
 * Handles initVConsole: when VConsole.prepare succeeds for this host, it enables the host's
 * vConsole manager and replies with success and no data, otherwise it replies with a bare failure.
 */
package com.syvonix.lib.applet.api.vconsole

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.view.vconsole.VConsole
import org.json.JSONObject

internal class VConsoleApi(private val host: Host) : BaseApi(host.getActivity()) {

    override fun apis(): Array<String> {
        return arrayOf("initVConsole")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        if (event == "initVConsole") {
            // The manager is enabled only after prepare returns true, and events other than
            // initVConsole get no reply.
            if (VConsole.prepare(context, host)) {
                host.vConsoleManager().enable()
                callback.onSuccess(null)
            } else {
                callback.onFail()
            }
        }
    }
}
