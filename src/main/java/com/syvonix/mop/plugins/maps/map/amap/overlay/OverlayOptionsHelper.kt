/*
 * Turns a mini-program overlay level into an AMap z-index for lines, circles and polygons, so
 * those overlays stack by level.
 */
package com.syvonix.mop.plugins.maps.map.amap.overlay

import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions

/**
 * Stacks AMap overlays by the mini-program "level" of a line, circle or polygon.
 */
object OverlayOptionsHelper {

    /**
     * Sets the options' z-index: the given zIndex, else the one of the level ("aboveroads" lowest, then
     * "abovebuildings", then "abovelabels", which is also the default). Returns the same options.
     */
    fun <T> applyLevel(options: T, zIndex: Float?, level: String?): T {
        val z = zIndex ?: when (level) {
            "aboveroads" -> 1f
            "abovebuildings" -> 2f
            else -> 3f
        }
        // Other option types come back unchanged; an explicit zIndex wins, so zIndex 0.5 with
        // level aboveroads gives 0.5, and an unknown level gives 3.
        when (options) {
            is PolylineOptions -> options.zIndex(z)
            is PolygonOptions -> options.zIndex(z)
            is CircleOptions -> options.zIndex(z)
        }
        return options
    }
}
