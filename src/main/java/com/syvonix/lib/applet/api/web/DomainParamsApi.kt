/*
 * Answers getNonBusinessDomainHtmlParams with a JSON object describing the current applet: its
 * display name, its avatar and the business domain URL taken from the domain checker.
 */
package com.syvonix.lib.applet.api.web

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONException
import org.json.JSONObject

internal class DomainParamsApi constructor(context: Context, private val host: Host) : BaseApi(context) {

    companion object {
        private const val GET_NON_BUSINESS_DOMAIN_HTML_PARAMS = "getNonBusinessDomainHtmlParams"
    }

    override fun apis(): Array<String> {
        return arrayOf(GET_NON_BUSINESS_DOMAIN_HTML_PARAMS)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            GET_NON_BUSINESS_DOMAIN_HTML_PARAMS -> buildDomainParams(callback)
        }
    }

    private fun buildDomainParams(callback: ICallback) {
        val json = JSONObject()
        try {
            val appInfo = host.finAppInfo
            val appName = appInfo.appTitle
            // The name falls back to the app id when the title is null or blank; for example, a
            // title of only spaces yields the app id.
            json.put("appName", if (appName.isNullOrBlank()) appInfo.appId else appName)
            json.put("appAvatar", appInfo.appAvatar)
            // 获取business领域用于构建DomainParams
            json.put("url", host.appletContext().domainChecker?.getDomainUrl("business"))
            callback.onSuccess(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

}
