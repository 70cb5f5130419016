// Stand-in for the mini-program runtime's business-domain checker (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.modules.domain

import android.app.Activity

interface DomainChecker {
    fun checkDomain(url: String): DomainCheckResult

    fun openInWebView(activity: Activity, url: String, fromApi: Boolean): Boolean

    fun getDomainUrl(type: String): String?
}
