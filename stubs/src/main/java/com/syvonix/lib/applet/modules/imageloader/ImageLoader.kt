// Stand-in for the mini-program runtime's image loader (com.syvonix.lib.applet, not available): reads an image URL on
// a background thread and hands the bitmap, or the error, to the callback on the main thread.
package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.syvonix.lib.applet.utils.MainHandler
import java.net.URL

interface ImageCallback {
    fun onSuccess(bitmap: Bitmap?)

    fun onError(errorMsg: String?)
}

/** Receives a loaded bitmap, or the failure. */
interface BitmapCallback {
    fun onLoadSuccess(bitmap: Bitmap)

    fun onLoadFailure()
}

class ImageLoader private constructor() {
    companion object {
        private val instance = ImageLoader()

        fun get(context: Context) = instance
    }

    fun load(url: String, callback: ImageCallback) {
        Thread {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                MainHandler.getHandler().post { callback.onError(e.toString()) }
                return@Thread
            }
            MainHandler.getHandler().post {
                if (bitmap != null) callback.onSuccess(bitmap) else callback.onError("not an image: $url")
            }
        }.start()
    }

    /** A null url fails at once. */
    fun load(url: String?, callback: BitmapCallback) {
        if (url == null) {
            callback.onLoadFailure()
            return
        }
        load(url, object : ImageCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap != null) callback.onLoadSuccess(bitmap) else callback.onLoadFailure()
            }

            override fun onError(errorMsg: String?) {
                callback.onLoadFailure()
            }
        })
    }
}
