/*
 * Gives the page's Google map calls a handle on one fragment. includePoints fits the camera to
 * model points.
 */
package com.syvonix.mop.plugins.maps.map.j

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.google.android.gms.maps.model.LatLng as GLatLng

/**
 * The map context of one Google map: the page's handle on the map fragment, as its map APIs reach it.
 */
class GoogleMapContext(
    val context: Context,
    val mapId: String,
    val mapFragment: GoogleMapFragment
) {

    /**
     * Moves the camera so that every point shows. No points: nothing moves.
     */
    fun includePoints(points: List<LatLng>) {
        // This early return also matters because Google's LatLngBounds.Builder.build throws when
        // no point was included.
        if (points.isEmpty()) return
        val bounds = LatLngBounds.Builder().run {
            points.forEach { include(GLatLng(it.latitude, it.longitude)) }
            build()
        }
        mapFragment.postUpdateCamera {
            // No padding around the bounds, and a 400 ms animation with no completion callback.
            mapFragment.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0), 400, null)
        }
    }
}
