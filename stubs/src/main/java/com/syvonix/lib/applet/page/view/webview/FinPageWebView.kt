// Stand-in for the mini-program runtime's page web view (com.syvonix.lib.applet, not available): a WebView that runs
// scripts, carries a page's JavaScript bridge under its tag, hands page events to the runtime's WebViewClient and
// builds a page from a frame by putting the launch options and API configuration before its content.
package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.syvonix.lib.applet.jsbridge.BaseJSBridge
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.WebViewClient

class FinPageWebView(context: Context) : WebView(context), IWebView {
    fun executeJavaScript(script: String) = executeJavaScript(script, null)

    fun executeJavaScript(script: String, resultCallback: ValueCallback<String>?) = evaluateJavascript(script, resultCallback)

    fun setScrollBarEnabled(horizontal: Boolean, vertical: Boolean) {
        isHorizontalScrollBarEnabled = horizontal
        isVerticalScrollBarEnabled = vertical
    }

    fun setJSBridge(appHost: AppHost, bridge: BaseJSBridge) = addJavascriptInterface(bridge, bridge.getBridgeTag())

    fun setWebViewClient(client: WebViewClient) = setWebViewClient(object : android.webkit.WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) = client.onPageFinished(this@FinPageWebView, url)

        @Deprecated("The engine's request form calls this one.")
        override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? =
            client.shouldInterceptRequest(this@FinPageWebView, url)
    })

    fun buildHtml(frame: String, options: String?, apiConfigJson: String, extraScript: String?): String =
        "<script>window.__finOptions=${options ?: "{}"};window.__finConfig=$apiConfigJson;${extraScript ?: ""}</script>\n$frame"
}
