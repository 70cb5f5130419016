/*
 * Renders a laid-out view into a bitmap, writes it as a PNG named after the current time, and
 * hands the outcome to a callback. All of it, callback included, runs on the UI thread.
 */
package cn.brimetec.chat.kit.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Saves what a view shows as a PNG in the shared Pictures folder.
 */
class ViewToImageUtils {

    /**
     * Draws the view on the main thread, writes the image and reports whether it was saved.
     */
    fun saveViewAsImage(activity: Activity, view: View, callback: (Boolean) -> Unit) {
        activity.runOnUiThread {
            val saved = try {
                // A view that has not been laid out has width or height 0, which makes
                // createBitmap throw; the catch turns that into false.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                FileOutputStream(File(dir, "img_" + System.currentTimeMillis() + ".png")).use {
                    // The try expression takes the value compress returns, so saved is true only
                    // when compress reports success.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            } catch (e: Exception) {
                // Any storage or I/O failure is reported through the callback as false instead of
                // being thrown.
                false
            }
            callback(saved)
        }
    }
}
