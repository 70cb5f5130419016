/*
 * Builds the JSON results of applet API calls, each holding one errMsg: the event name plus ":ok"
 * or ":fail" and an optional message. For example, apiFail("scan", "auth deny") gives
 * {"errMsg":"scan:fail auth deny"}. The last three helpers send such a failure through the
 * callback's onFail.
 */
package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.domain.DomainCheckResult
import org.json.JSONObject

private const val ERR_MSG = "errMsg"

fun apiOk(event: String): JSONObject = JSONObject().put(ERR_MSG, "$event:ok")

fun apiFail(event: String): JSONObject = JSONObject().put(ERR_MSG, "$event:fail")

/**
 * A null message is written as the word null.
 */
fun apiFail(event: String, message: String?): JSONObject = JSONObject().put(ERR_MSG, "$event:fail $message")

fun apiUnimplemented(callback: ICallback, event: String) {
    callback.onFail(apiFail(event, "unimplemented"))
}

fun authDeny(callback: ICallback, event: String) {
    callback.onFail(apiFail(event, "auth deny"))
}

fun illegalDomain(callback: ICallback, event: String, result: DomainCheckResult) {
    callback.onFail(apiFail(event, result.message))
}
