/*
 * ColorUtils turns applet colour strings into Android ARGB ints. Anything it can't parse falls
 * back to the caller's default.
 */
package com.syvonix.mop.plugins.maps.map.provider

object ColorUtils {
    /**
     * An ARGB colour from "#RRGGBB" or "#RRGGBBAA" (alpha last, as applets write it); null or anything else
     * gives defaultColor (an ARGB value).
     */
    fun parseColor(color: String?, defaultColor: Long): Int {
        val hex = color?.trim()?.removePrefix("#") ?: return defaultColor.toInt()
        val value = hex.toLongOrNull(16) ?: return defaultColor.toInt()
        return when (hex.length) {
            6 -> (0xFF000000 or value).toInt()
            // The trailing alpha byte moves to the front. For example, "#11223380" gives 0x80 shl
            // 24 combined with 0x112233, which is 0x80112233.
            8 -> ((value and 0xFF) shl 24 or (value ushr 8)).toInt()
            else -> defaultColor.toInt()
        }
    }
}
