/*
 * Serves the getUserProfile call from an applet by passing it through three gates in order: it
 * asks AppletScopeManager for the userInfo scope, checks that the host config names a profile
 * handler class, and then forwards the request over IPC. The app info is serialized to JSON with
 * Gson, leaving out three named fields, and sent along with the app id. The IPC callback's outcome
 * is mapped back onto the caller's ICallback. A denied scope and a missing handler class each end
 * the flow early with their own failure reply.
 */
package com.syvonix.lib.applet.api.userprofile

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import org.json.JSONObject

class GetUserProfileApi(private val host: Host) : BaseApi(host.getActivity()) {

    companion object {
        private const val GET_USER_PROFILE = "getUserProfile"
    }

    override fun apis(): Array<String> {
        return arrayOf(GET_USER_PROFILE)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Only the getUserProfile event is acted on; any other event returns without calling the
        // callback.
        if (event.hashCode() == -1251560920 && event == GET_USER_PROFILE) {
            requestUserProfile(event, callback)
        }
    }

    private fun requestUserProfile(event: String, callback: ICallback) {
        AppletScopeManager(context, host.appId).requestScope(host, ScopeRequest().apply {
            addScope("scope.userInfo")
            setAlwaysRequest(true)
        }) {
            // The lambda receives whether the scope was granted; a refusal replies through
            // authDeny and stops before any IPC.
            if (!it) {
                authDeny(callback, event)
                return@requestScope
            }
            val getUserProfileHandlerClass = host.finAppConfig.getUserProfileHandlerClass
            // An unset handler class, whether null or empty, makes the call report unimplemented
            // instead of reaching IPC.
            if (getUserProfileHandlerClass.isNullOrEmpty()) {
                apiUnimplemented(callback, event)
                return@requestScope
            }
            host.callIpcApi(GET_USER_PROFILE) {
                val finAppInfo = host.finAppInfo
                // Built on each call with the exclusion strategy below, so the skipped fields
                // never enter the IPC payload; the log line records only the payload's length.
                val json = GsonBuilder()
                    .setExclusionStrategies(SkipFieldsStrategy())
                    .create().toJson(finAppInfo)
                FLog.i("InnerApi", "AIDL-${GET_USER_PROFILE}-appId:${host.appId}, finAppInfoJson.length:${json.length}")
                getUserProfile(host.appId, json, object : IpcCallback.Stub() {
                    override fun onSuccess(result: String?) {
                        // A null result counts as failure, while a non-null one must be valid
                        // JSON, since JSONObject throws JSONException on malformed text.
                        if (result != null) {
                            callback.onSuccess(JSONObject(result))
                        } else {
                            callback.onFail(apiFail(event))
                        }
                    }

                    override fun onCancel() {
                    }

                    override fun onFailure(code: Int, message: String?) {
                        // A null or empty message falls back to the generic failure from
                        // apiFail(event).
                        if (message.isNullOrEmpty()) {
                            callback.onFail(apiFail(event))
                        } else {
                            callback.onFail(apiFail(event, message))
                        }
                    }
                })
            }
        }
    }

    /**
     * Matches by field name alone, so any field named appJson, packages or info is skipped in
     * every class of the serialized object graph, not only on the top-level app info.
     */
    private class SkipFieldsStrategy : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            return "appJson" == f.name || "packages" == f.name || "info" == f.name
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }

    }
}
