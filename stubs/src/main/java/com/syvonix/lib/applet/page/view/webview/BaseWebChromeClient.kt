// Stand-in for the mini-program runtime's base web chrome client (com.syvonix.lib.applet, not available): the web
// engine's callbacks for a web view that is an IWebView reach the IWebView forms that subclasses override; the
// host is the running applet's, when the activity is the applet screen.
package com.syvonix.lib.applet.page.view.webview

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.JsResult

internal open class BaseWebChromeClient(protected val activity: Activity) : WebChromeClient() {
    val host: Host?
        get() = (activity as? FinAppHomeActivity)?.getAppletHost()

    open fun onJsAlert(webView: IWebView, url: String?, message: String?, result: JsResult): Boolean = false

    open fun onProgressChanged(webView: IWebView, newProgress: Int) {
    }

    open fun onReceivedTitle(webView: IWebView, title: String?) {
    }

    open fun onShowFileChooser(webView: IWebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean = false

    override fun onJsAlert(view: WebView, url: String?, message: String?, result: android.webkit.JsResult): Boolean =
        (view as? IWebView)?.let { onJsAlert(it, url, message, JsResult { result.confirm() }) } ?: false

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        (view as? IWebView)?.let { onProgressChanged(it, newProgress) }
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        (view as? IWebView)?.let { onReceivedTitle(it, title) }
    }

    override fun onShowFileChooser(view: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean =
        (view as? IWebView)?.let { onShowFileChooser(it, filePathCallback, fileChooserParams) } ?: false
}
