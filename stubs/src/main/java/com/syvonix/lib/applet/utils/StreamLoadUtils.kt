// Stand-in for the mini-program runtime's streamed framework and applet packages (com.syvonix.lib.applet, not
// available): nothing is streamed here, so the framework and applet files are read from their folders.
package com.syvonix.lib.applet.utils

import android.content.Context
import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.host.AppHost

object StreamLoadUtils {
    fun isStreamLoadEnabled(finAppInfo: FinAppInfo, context: Context): Boolean = false

    /** A framework file from the stream; null, since none is streamed. */
    fun readFrameworkFile(context: Context, finAppInfo: FinAppInfo, path: String): ByteArray? = null

    fun loadFrameworkResource(context: Context, url: String, appConfig: AppConfig): WebResourceResponse? = null

    fun loadAppletResource(appHost: AppHost, url: String, appConfig: AppConfig): WebResourceResponse? = null

    fun prepareSourceFile(appHost: AppHost, name: String) {
    }
}
