/*
 * Fits an AMap fragment's camera around points, waiting for layout because bounds need the view's
 * size, and queuing the move on the fragment's camera timeline.
 */
package com.syvonix.mop.plugins.maps.map.bounds

import androidx.core.view.doOnLayout
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLngBounds
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.amap.AMapContext
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.amap.api.maps.model.LatLng as AMapLatLng

/**
 * Fits the camera of an AMap map to points.
 */
object MapBoundsUtils {

    /**
     * Once the map view is laid out, moves the camera so that every point shows, the context's largest
     * padding kept free on each side. No points: nothing moves. The context's callback hears which.
     */
    fun includePoints(mapContext: AMapContext, points: List<LatLng>) {
        val fragment = mapContext.mapFragment
        val view = fragment.view
        if (points.isEmpty() || view == null) {
            mapContext.callback?.invoke(false)
            return
        }
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(AMapLatLng(it.latitude, it.longitude)) }
        // One padding for all sides: the largest of the four dp values, so [10, 20, 40, 5] gives
        // 40 dp, converted to px.
        val padding = DensityUtils.dp2px(mapContext.context, mapContext.padding?.maxOrNull() ?: 0)
        view.doOnLayout {
            fragment.postUpdateCamera {
                // The 400 ms matches the time postUpdateCamera reserves; the callback hears true
                // when the move starts, not when it ends.
                fragment.map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding), 400, null)
                mapContext.callback?.invoke(true)
            }
        }
    }
}
