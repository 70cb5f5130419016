/*
 * Converts dp to pixels with the context's display density; for example, dp2px turns 10dp at
 * density 2.75 into 27.5, adds 0.5 and truncates to 28.
 */
package com.syvonix.mop.plugins.maps.common.util

import android.content.Context

object DensityUtils {
    /** dp to whole pixels at the screen's density, rounded to the nearest pixel. */
    fun dp2px(context: Context, dp: Number): Int =
        (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()

    /** dp to pixels at the screen's density, unrounded. */
    fun dpToPx(context: Context, dp: Number): Float = dp.toFloat() * context.resources.displayMetrics.density
}
