// Stand-in for the mini-program runtime's file helpers (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.utils

import java.io.File
import java.net.URLConnection

object FileUtil {
    fun getMimeType(path: String): String = URLConnection.guessContentTypeFromName(path)
        ?: if (path.endsWith(".js")) "application/javascript" else "application/octet-stream"

    fun toFileUrl(path: String): String = File(path).toURI().toString().removeSuffix("/")
}
