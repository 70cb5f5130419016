// Stand-in for the mini-program runtime's host of a running applet's pages (com.syvonix.lib.applet, not available):
// its file layout, lifecycle, launch parameters, loading cover and the web views its pages get.
package com.syvonix.lib.applet.main.host

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.view.webview.FinPageWebView

class AppHost(activity: FinAppHomeActivity) : Host(activity) {
    val lifecycleRegistry: Lifecycle
        get() = getActivity().lifecycle

    private val loadingPage = LoadingPage(activity)

    private val pageCore = PageCore()

    fun pageCore() = pageCore

    fun loadingPage() = loadingPage

    /** The applet's start parameters, as the store's start request gave them. */
    fun launchParams(): LaunchParams? =
        getActivity().intent.getStringExtra(FinAppHomeActivity.EXTRA_START_PARAMS)?.let { LaunchParams(it) }

    inner class PageCore {
        val webViewManager = WebViewManager()
    }

    inner class WebViewManager {
        fun obtainWebView(finAppInfo: FinAppInfo) = FinPageWebView(getActivity())
    }

    class LaunchParams(private val json: String) {
        fun toJson(): String = json
    }

    /** The spinner that covers the applet screen until its first page has loaded. */
    class LoadingPage(activity: FinAppHomeActivity) {
        val view = ProgressBar(activity).also { activity.addContentView(it, android.view.ViewGroup.LayoutParams(-2, -2)) }

        fun dismiss(animation: Any?, immediately: Boolean) {
            view.visibility = View.GONE
        }
    }
}
