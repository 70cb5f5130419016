// Stand-in for the mini-program runtime's business-domain checker (com.syvonix.lib.applet, not available): a url is
// valid when its scheme and host are those of one of the applet's business domains. The runtime has no web-view
// page of its own here, so openInWebView opens nothing and the caller falls back to the system browser.
package com.syvonix.lib.applet.modules.domain

import android.app.Activity
import android.net.Uri

class AppletDomainChecker(private val businessDomains: List<String>) : DomainChecker {
    override fun checkDomain(url: String): DomainCheckResult {
        val uri = Uri.parse(url)
        val valid = businessDomains.any {
            val domain = Uri.parse(it)
            domain.scheme.equals(uri.scheme, true) && domain.host.equals(uri.host, true)
        }
        return DomainCheckResult(valid, if (valid) null else "url not in domain list: $url")
    }

    override fun openInWebView(activity: Activity, url: String, fromApi: Boolean): Boolean = false

    override fun getDomainUrl(type: String): String? = if (type == "business") businessDomains.firstOrNull() else null
}
