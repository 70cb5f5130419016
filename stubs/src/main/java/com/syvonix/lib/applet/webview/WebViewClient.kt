// Stand-in for the mini-program runtime's web view client (com.syvonix.lib.applet, not available): the page events a
// FinPageWebView hands on.
package com.syvonix.lib.applet.webview

import android.webkit.WebResourceResponse

open class WebViewClient {
    open fun onPageFinished(webView: IWebView, url: String?) {
    }

    open fun shouldInterceptRequest(view: IWebView, url: String?): WebResourceResponse? = null
}
