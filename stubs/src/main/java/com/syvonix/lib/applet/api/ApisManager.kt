// Stand-in for the mini-program runtime's API dispatcher (com.syvonix.lib.applet, not available): a page's API call
// goes to the applet screen's APIs; the answer goes back through the page's bridge under the call's callback id.
package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.jsbridge.BaseJSBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import org.json.JSONObject

class ApisManager(private val activity: FinAppHomeActivity) {
    private fun call(event: Event, onResult: (String) -> Unit) {
        val name = event.name ?: ""
        val params = event.params?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
        val known = activity.invokeApi(name, params, object : ICallback {
            override fun onSuccess(result: JSONObject?) = onResult((result ?: apiOk(name)).toString())

            override fun onFail(result: JSONObject?) = onResult((result ?: apiFail(name)).toString())

            override fun onFail() = onResult(apiFail(name).toString())
        })
        if (!known) {
            onResult(apiFail(name, "unimplemented").toString())
        }
    }

    /** The answer of an API that answers at once, or null. */
    fun invokeSync(event: Event): String? {
        var answer: String? = null
        call(event) { answer = it }
        return answer
    }

    fun invoke(event: Event, bridge: BaseJSBridge) {
        call(event) { bridge.invokeCallbackHandler(it, event.callbackId) }
    }
}
