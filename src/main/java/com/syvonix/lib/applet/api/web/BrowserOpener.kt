/*
 * Opens a URL requested by an applet after checking it against the host's domain checker. A URL
 * that passes is first offered to the checker's own WebView handler. Only if that declines is the
 * URL handed to an external app through an ACTION_VIEW intent, and then only when it is a network
 * (http or https) URL.
 */
package com.syvonix.lib.applet.api.web

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

class BrowserOpener(private val host: Host) {
    fun openBrowser(event: String, param: JSONObject, callback: ICallback) {
        // A missing url key and an empty value are both rejected here, because optString yields no
        // text for either.
        val url = param.optString("url")
        if (url.isEmpty()) {
            callback.onFail(apiFail(event, "url is empty"))
            return
        }
        val domainChecker = host.appletContext().domainChecker
        if (null == domainChecker) {
            callback.onFail(apiFail(event, "domainChecker not set"))
            return
        }
        val result = domainChecker.checkDomain(url)
        if (result.isValid()) {
            // A true return means the checker opened the URL itself, so success is reported and no
            // intent is sent.
            if (domainChecker.openInWebView(host.getActivity(), url, true)) {
                callback.onSuccess(apiOk(event))
            } else {
                // 否则使用系统browser
                if (URLUtil.isNetworkUrl(url)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // NEW_TASK makes the external browser start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    host.getActivity().startActivity(intent)
                    callback.onSuccess(apiOk(event))
                } else {
                    callback.onFail(apiFail(event, "url=${url} is invalid"))
                }
            }
        } else {
            // A URL that fails the domain check is answered through illegalDomain with the check
            // result.
            illegalDomain(callback, event, result)
        }
    }
}
