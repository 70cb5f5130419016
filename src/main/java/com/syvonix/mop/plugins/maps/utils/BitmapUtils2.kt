/*
 * Renders a view into a new ARGB_8888 bitmap, and supplies a 1x1 transparent bitmap for use until
 * a real image exists.
 */
package com.syvonix.mop.plugins.maps.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapUtils2 {
    /** A 1x1 transparent bitmap that stands for an icon until the real one has loaded. */
    fun placeholderBitmap(): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /** Measures and lays out the view at its wanted size and draws it into a bitmap (at least 1x1). */
    fun viewToBitmap(view: View): Bitmap {
        // With size 0 and UNSPECIFIED, the view reports the size it wants, with no parent limit.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Bitmap.createBitmap throws on a zero width or height, so an empty view still yields a
        // 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
