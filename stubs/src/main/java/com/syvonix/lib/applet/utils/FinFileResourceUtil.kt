// Stand-in for the mini-program runtime's finfile:// resources kept outside the applet's folder (com.syvonix.lib.applet,
// not available): there are none, so the applet's own folder serves every finfile:// path.
package com.syvonix.lib.applet.utils

import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.main.host.AppHost

object FinFileResourceUtil {
    fun getFinFileResource(appHost: AppHost, url: String?): WebResourceResponse? = null
}
