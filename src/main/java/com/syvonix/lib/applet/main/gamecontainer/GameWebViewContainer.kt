/*
 * Hosts a game inside a pooled page WebView and wires it to the applet host. loadGameFrame
 * configures the view, forwards host lifecycle events to it, and builds the game-frame HTML from
 * launch options and the common API config. It loads that HTML with a file base URL into a
 * FrameLayout, under a full-size toast overlay. startGame then injects game.js into that page,
 * either at once or after game.json is applied and the screen size settles. Page script calls
 * reach ApisManager through the JS bridge, and the WebView client serves resource requests from
 * local files or stream-load caches.
 */
package com.syvonix.lib.applet.main.gamecontainer

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.jsbridge.BaseJSBridge
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.model.GameConfig
import com.syvonix.lib.applet.modules.common.getGSon
import com.syvonix.lib.applet.modules.imageloader.ImageCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinPageWebView
import com.syvonix.lib.applet.service.ServiceConfigs
import com.syvonix.lib.applet.sourcecache.policy.SourceCachePolicy
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.MainHandler
import com.syvonix.lib.applet.utils.ScreenSize
import com.syvonix.lib.applet.utils.StreamLoadUtils
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.widget.ToastView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.HashMap
import kotlin.io.readText
import kotlin.text.Charsets

/**
 * Turns GameContainer calls into WebView work; the activity supplies resources and file paths, and
 * appHost supplies config, paths and lifecycle.
 */
class GameWebViewContainer(
    activity: FinAppHomeActivity,
    private val appHost: AppHost,
    private val apisManager: ApisManager
) : GameContainer(activity) {

    companion object {
        private const val TAG = "WebViewContainer"

        /**
         * After a layout pass reports an unchanged screen size, the recheck is pushed back by this
         * many milliseconds, so game.js is injected only once layouts stop coming.
         */
        private const val INJECT_JS_WITH_HTML_RECHECK_LAYOUT_DELAY = 100L
    }

    /**
     * The WebView is obtained from the page core's manager on the first access to webView, and
     * isGameFrameAttached also counts as an access.
     */
    private val webViewLazy = lazy { appHost.pageCore().webViewManager.obtainWebView(appHost.finAppInfo) }

    val webView: FinPageWebView by webViewLazy

    private val container: ViewGroup = FrameLayout(activity)

    /**
     * Built on first use, which is either loadGameFrame adding it as an overlay or a toast event
     * being shown.
     */
    private val toastViewLazy = lazy { ToastView(activity, appHost.appConfig) }

    private val toastView: ToastView by toastViewLazy

    /**
     * Sync calls return ApisManager's result directly; async calls pass this bridge along so
     * ApisManager can answer through invokeCallbackHandler.
     */
    private val jsBridge = object : BaseJSBridge() {
        override fun getBridgeTag(): String {
            return TAG
        }

        override fun invokeSync(event: String?, params: String?): String? {
            return apisManager.invokeSync(Event(event, params))
        }

        override fun invoke(event: String?, params: String?, callbackId: String) {
            apisManager.invoke(Event(event, params, callbackId), this)
        }

        override fun invokeCallbackHandler(params: String?, callbackId: String?) {
            // params and callbackId are spliced in unquoted as JavaScript arguments, so params
            // must already be valid script text such as JSON.
            webView.executeJavaScript("javascript:ServiceJSBridge.invokeCallbackHandler($params,$callbackId)")
        }

        override fun publish(event: String?, params: String?, callbackId: String?) {
            // Only the service-ready event reaches gameHandler; every other published event is
            // dropped.
            if (event == "custom_event_gameServiceReady") {
                gameHandler.onGameServiceReady()
            } else if (event == "custom_event_gameConfigUpdate") {
                // Config updates are ignored.
            }
        }
    }

    private val lifecycleObserver = object : LifecycleObserverAdapter() {

        // The WebView is destroyed before the adapter's own onDestroy runs.
        override fun onDestroy() {
            webView.destroy()
            super.onDestroy()
        }

        override fun onPause() {
            webView.onPause()
        }

        override fun onResume() {
            webView.onResume()
        }
    }

    /**
     * Runs only from loadGameFrame after its attached check, so the bridge and client are
     * installed before any HTML loads.
     */
    private fun configureWebView() {
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setScrollBarEnabled(false, false)
        webView.settings.allowFileAccessFromFileURLs = true
        webView.settings.allowUniversalAccessFromFileURLs = true
        webView.settings.javaScriptEnabled = true
        webView.setJSBridge(appHost, jsBridge)
        webView.setWebViewClient(object : com.syvonix.lib.applet.webview.WebViewClient() {
            // Returns null when the file is missing or cannot be opened, which leaves the request
            // to the WebView's normal loading.
            private fun getResource(file: File): WebResourceResponse? {
                if (file.exists() && file.isFile) {
                    try {
                        val mimeType: String = FileUtil.getMimeType(file.absolutePath)
                        val response = WebResourceResponse(mimeType, "UTF-8", FileInputStream(file))
                        val headers: MutableMap<String, String> = HashMap()
                        // The wildcard origin lets a page loaded from a file base URL read these
                        // responses, and no-store keeps stale local files from being reused.
                        headers["Access-Control-Allow-Origin"] = "*"
                        headers["Access-Control-Allow-Headers"] = "Content-Type"
                        headers["Cache-Control"] = "no-store, no-cache"
                        response.responseHeaders = headers
                        return response
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    FLog.e(TAG, "file is not exists:" + file.absolutePath)
                }
                return null
            }

            override fun onPageFinished(webView: IWebView, url: String?) {
                super.onPageFinished(webView, url)
                // The host's loading page stays up until the frame HTML finishes loading.
                appHost.loadingPage().dismiss(null, false)
            }

            override fun shouldInterceptRequest(view: IWebView, url: String?):
                    WebResourceResponse? {

                val finFileResource = FinFileResourceUtil.getFinFileResource(appHost, url)
                if (finFileResource != null) {
                    return finFileResource
                }
                val appConfig: AppConfig = appHost.appConfig
                if (url?.startsWith("finfile://") == true) {
                    val absolutePath = appConfig.getLocalFileAbsolutePath(
                        activity,
                        url
                    )
                    val file = File(absolutePath)
                    return getResource(file)
                }
                if (url != null) {
                    val localFilePath = appConfig.getFrameworkDir(activity).absolutePath
                    val miniAppRootPath = appConfig.getMiniAppSourcePath(activity)
                    val isEnableCache = StreamLoadUtils.isStreamLoadEnabled(appHost.finAppInfo, activity)
                    if (url.contains(localFilePath) && isEnableCache) {
                        val streamLoadFile = appConfig.getStreamLoadFrameworkFile(activity)
                        // Example: if the URL lies under the framework dir but the stream-load
                        // framework file is zero bytes, the request falls back to default loading
                        // instead of being read from the stream file.
                        return if (streamLoadFile.exists() && streamLoadFile.length() > 0) {
                            StreamLoadUtils.loadFrameworkResource(activity, url, appConfig)
                        } else {
                            super.shouldInterceptRequest(view, url)
                        }
                    }

                    if (url.contains(miniAppRootPath) && SourceCachePolicy.isEnabled(appHost.appId)) {
                        return StreamLoadUtils.loadAppletResource(appHost, url, appConfig)
                    }

                    return super.shouldInterceptRequest(view, url)
                }
                return super.shouldInterceptRequest(view, url)
            }
        })
    }

    /**
     * Adds a script tag whose src is game.js's absolute path, and notifies gameHandler only when
     * that file exists.
     */
    private fun injectGameJs() {
        val isEnableCache = SourceCachePolicy.isEnabled(appHost.appId)
        // With the source cache on, the file is prepared first so the exists check below can see
        // it.
        if (isEnableCache) StreamLoadUtils.prepareSourceFile(appHost, "game.js")

        val gameJsFile = appHost.appConfig.getGameJsFile(activity)
        if (gameJsFile.exists()) {
            val script =
                "javascript:window.injectHtml(document.body,{content:'<script charset=\"utf-8\" src=\"${gameJsFile.absolutePath}\"></script>'})"
            webView.executeJavaScript(script)
            gameHandler.onGameJsInjected()
        } else {
            FLog.d(TAG, "injectGameJsWithHtml onSuccess gameJsFile not found")
        }
    }

    /**
     * Returns true only when game.json exists, parses, and gameHandler accepts it. A parse error
     * returns false, which makes startGame inject game.js at once.
     */
    private fun applyGameConfig(): Boolean {
        val isEnableCache = SourceCachePolicy.isEnabled(appHost.appId)
        if (isEnableCache) StreamLoadUtils.prepareSourceFile(appHost, "game.json")

        val gameJsonFile = appHost.appConfig.getGameJsonFile(activity)
        if (gameJsonFile.exists()) {
            val text = gameJsonFile.readText()
            val config = try {
                getGSon().fromJson(text, GameConfig::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                return false
            }
            return gameHandler.updateGameConfig(config)
        }
        return false
    }

    override fun getContainer(): ViewGroup {
        return container
    }

    override fun executeJavaScript(script: String, resultCallback: ValueCallback<String>?) {
        webView.executeJavaScript(script, resultCallback)
    }

    /**
     * The early return keeps a second call from adding the WebView, the observer or the views
     * again while the frame is attached.
     */
    override fun loadGameFrame() {
        if (isGameFrameAttached()) {
            return
        }
        configureWebView()
        appHost.lifecycleRegistry.addObserver(lifecycleObserver)

        val appConfig = appHost.appConfig
        val miniAppRootPath = appConfig.getMiniAppSourcePath(activity)

        // 加载可复用代码框架html
        val gameFrameContent: String
        // Framework bytes from the stream-load source are preferred, and the bundled
        // game-frame.html file is read only when they are null.
        val bytes = StreamLoadUtils.readFrameworkFile(activity, appHost.finAppInfo, "script/game-frame.html")
        if (bytes != null) {
            gameFrameContent = bytes.toString(Charsets.UTF_8)
        } else {
            val gameFrameHtmlFile: File = appConfig.getFrameworkGameFrameHtml(activity)
            gameFrameContent = gameFrameHtmlFile.readText()
        }
        // The trailing separator makes relative references in the frame resolve inside the
        // mini-app source directory.
        val baseURL = "${FileUtil.toFileUrl(miniAppRootPath)}${File.separator}"
        val appConfigJson =
            ServiceConfigs.createCommonJsApiConfigJson(appHost)
        val optionMap = appHost.launchParams()?.toJson()
        val content = webView.buildHtml(gameFrameContent, optionMap, appConfigJson, null)
        webView.loadDataWithBaseURL(baseURL, content, "text/html", "UTF-8", null)
        container.addView(webView)
        // The toast view is added after the WebView, so it draws on top of it at full size.
        container.addView(toastView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * When game.json is applied, a layout listener waits for the screen dp size to change from its
     * size at this call, and the 200 ms task injects anyway if no layout arrives. For example,
     * 360x640 becoming 640x360 on a layout pass injects immediately.
     */
    override fun startGame() {
        val isEnableGameJson = applyGameConfig()
        if (isEnableGameJson) {
            val configuration = activity.resources.configuration
            val orientation = ScreenSize(configuration.screenWidthDp, configuration.screenHeightDp);
            val initialSize: ScreenSize = orientation;
            val layoutChangeListener =
                GameLayoutChangeListener(initialSize);
            container.addOnLayoutChangeListener(layoutChangeListener)
            MainHandler.getHandler().postDelayed(
                layoutChangeListener.recheckTask,
                200L
            )
        } else {
            injectGameJs()
        }
    }

    /**
     * Returns false for events it does not handle so the caller can route them elsewhere. Show and
     * hide are posted to the main thread, so callers may be on any thread.
     */
    fun handleToastEvent(event: String?, params: String?): Boolean {
        when (event) {
            "showLoading" -> {
                MainHandler.getHandler().post {
                    toastView.show(true, params)
                }
            }
            "showToast" -> {
                MainHandler.getHandler().post {
                    toastView.show(false, params)
                }
            }
            "hideToast",
            "hideLoading" -> {
                MainHandler.getHandler().post {
                    toastView.hide(event, params)
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Each instance injects game.js once, either on the first size change or when the debounced
     * recheck fires, and then detaches itself.
     */
    private inner class GameLayoutChangeListener(
        private val initialSize: ScreenSize
    ) : View.OnLayoutChangeListener {

        val recheckTask: Runnable = LayoutRecheckTask()

        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val configuration = activity.resources.configuration
            val currentSize = ScreenSize(configuration.screenWidthDp, configuration.screenHeightDp)
            // A changed size means the new layout has taken effect, so the pending recheck is
            // cancelled to stop a second injection.
            if (currentSize != initialSize) {
                container.removeOnLayoutChangeListener(this)
                MainHandler.getHandler().removeCallbacks(recheckTask)
                injectGameJs()
            } else {
                // Each same-size layout cancels and reposts the recheck, so injection waits for
                // the quiet period after the last layout.
                MainHandler.getHandler().removeCallbacks(recheckTask)
                MainHandler.getHandler().postDelayed(
                    recheckTask,
                    INJECT_JS_WITH_HTML_RECHECK_LAYOUT_DELAY
                )
            }
        }

        /**
         * Detaching the outer listener after injecting stops later layout passes from injecting
         * again.
         */
        private inner class LayoutRecheckTask: Runnable {
            override fun run() {
                injectGameJs()
                container.removeOnLayoutChangeListener(this@GameLayoutChangeListener)
            }
        }

    }

    /**
     * Both outcomes end in a single call to onGet, with an error mapped to null.
     */
    private class AvatarCallback(private val onGet: (Bitmap?) -> Unit): ImageCallback {
        override fun onSuccess(bitmap: Bitmap?) {
            onGet(bitmap)
        }

        override fun onError(errorMsg: String?) {
            onGet(null)
        }
    }

    override fun isGameFrameAttached(): Boolean {
        // The frame counts as attached exactly while the WebView is a direct child of the
        // container.
        return container.indexOfChild(webView) >= 0
    }

    override fun loadAppAvatar(isTinyApp: Boolean, onGet: (Bitmap?) -> Unit) {
        val appAvatar = appHost.finAppInfo.getAppAvatar()
        // A null or empty avatar answers with null right away, without going through the image
        // loader.
        if (appAvatar.isNullOrEmpty()) {
            onGet(null)
        } else {
            ImageLoader.get(activity).load(appAvatar, AvatarCallback(onGet))
        }
    }
}
