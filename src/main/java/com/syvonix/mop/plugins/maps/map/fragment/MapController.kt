/*
 * Holds what a page-side call needs to act on one Baidu map. includePoints turns model points into
 * Baidu bounds and animates the camera to them through the fragment.
 */
package com.syvonix.mop.plugins.maps.map.fragment

import android.content.Context
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLngBounds
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.model.LatLng

/**
 * The map context of one Baidu map: the page's handle on the map fragment, as its map APIs reach it.
 * [padding] is kept around included points (dp: top, right, bottom, left; null for none), and
 * [callback] hears whether an includePoints moved the camera.
 */
class MapController(
    val context: Context,
    val mapId: String,
    val mapFragment: BaiduMapFragment,
    val padding: IntArray?,
    val callback: ((Boolean) -> Unit)?
) {

    /** Moves the camera so that every point shows within the padding; no points: nothing moves. */
    fun includePoints(points: List<LatLng>) {
        if (points.isEmpty()) {
            // The callback still hears false at once, so a caller waiting on it gets an answer.
            callback?.invoke(false)
            return
        }
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(com.baidu.mapapi.model.LatLng(it.latitude, it.longitude)) }
        // Padding comes as top, right, bottom, left and is reordered to left, top, right, bottom
        // for newLatLngBounds. Destructuring needs at least four entries, and null means zero on
        // every side.
        val (top, right, bottom, left) = (padding ?: IntArray(4)).map { DensityUtils.dp2px(context, it) }
        mapFragment.postUpdateCamera {
            mapFragment.baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(builder.build(), left, top, right, bottom),
                400
            )
            // Reports true right after the 400 ms animation is started, not when it ends.
            callback?.invoke(true)
        }
    }
}
