/*
 * Exposes openBrowser to applets and delegates every such call to a single BrowserOpener.
 */
package com.syvonix.lib.applet.api.web

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

internal class OpenBrowserApi(private val host: Host) : BaseApi(host.getActivity()) {

    override fun apis(): Array<String> {
        return arrayOf("openBrowser")
    }

    /**
     * The BrowserOpener is created on the first openBrowser call and reused after that for this
     * API instance.
     */
    private val openBrowserModuleHandler = lazy {
        BrowserOpener(host)
    }

    /**
     * Events other than openBrowser get no reply.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "openBrowser" -> {
                openBrowserModuleHandler.value.openBrowser(event, param, callback)
            }
        }
    }

}
