// Stand-in for the mini-program runtime's per-applet file layout (com.syvonix.lib.applet, not available): under the
// app's files folder, fin/framework holds the runtime's framework, fin/<appId>/source the applet's code and
// fin/<appId>/files what finfile:// paths name.
package com.syvonix.lib.applet.config

import android.content.Context
import java.io.File

class AppConfig(private val appId: String) {
    /** Whether the applet follows the system's dark mode. */
    var darkMode = false

    fun getFrameworkDir(context: Context) = File(context.filesDir, "fin/framework")

    fun getFrameworkGameFrameHtml(context: Context) = File(getFrameworkDir(context), "script/game-frame.html")

    fun getStreamLoadFrameworkFile(context: Context) = File(getFrameworkDir(context), "framework.stream")

    fun getMiniAppSourcePath(context: Context): String = File(context.filesDir, "fin/$appId/source").absolutePath

    fun getGameJsFile(context: Context) = File(getMiniAppSourcePath(context), "game.js")

    fun getGameJsonFile(context: Context) = File(getMiniAppSourcePath(context), "game.json")

    fun getLocalFileAbsolutePath(context: Context, url: String): String =
        File(context.filesDir, "fin/$appId/files/" + url.removePrefix("finfile://")).absolutePath
}
