// Stand-in for the mini-program runtime's JavaScript dialog result (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.webview

fun interface JsResult {
    fun confirm()
}
