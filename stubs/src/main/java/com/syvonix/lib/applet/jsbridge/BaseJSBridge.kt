// Stand-in for the mini-program runtime's JavaScript bridge (com.syvonix.lib.applet, not available): the object a page
// calls native code through, under its bridge tag.
package com.syvonix.lib.applet.jsbridge

import android.webkit.JavascriptInterface

abstract class BaseJSBridge {
    abstract fun getBridgeTag(): String

    @JavascriptInterface
    abstract fun invokeSync(event: String?, params: String?): String?

    @JavascriptInterface
    abstract fun invoke(event: String?, params: String?, callbackId: String)

    abstract fun invokeCallbackHandler(params: String?, callbackId: String?)

    @JavascriptInterface
    abstract fun publish(event: String?, params: String?, callbackId: String?)
}
