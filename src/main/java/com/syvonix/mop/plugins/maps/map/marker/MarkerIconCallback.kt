/*
 * Image-load callback that finishes a Baidu marker's network icon. The bitmap is rescaled to the
 * screen density and then passed to setIcon with the options, the model and the marker looked up
 * at that moment.
 */
package com.syvonix.mop.plugins.maps.map.marker

import android.graphics.Bitmap
import com.baidu.mapapi.map.MarkerOptions
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.mop.plugins.maps.map.fragment.BaiduMapFragment
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.baidu.mapapi.map.Marker as BaiduMarker

/**
 * Gives a Baidu marker its network icon once loaded, scaled from 480 dpi to the screen's [dpi]
 * like local icons; [marker] returns the marker once it is on the map. On failure the placeholder
 * icon stays.
 */
class MarkerIconCallback(
    private val mapFragment: BaiduMapFragment,
    private val dpi: Int,
    private val options: MarkerOptions,
    private val model: Marker,
    private val marker: () -> BaiduMarker?
) : BitmapCallback {

    override fun onLoadSuccess(bitmap: Bitmap) {
        // A fragment with no context drops the loaded bitmap.
        val context = mapFragment.context ?: return
        // Integer math: a 96 px icon at dpi 320 becomes 96 * 320 / 480 = 64 px. coerceAtLeast(1)
        // keeps a tiny icon from reaching 0, which createScaledBitmap rejects.
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * dpi / 480).coerceAtLeast(1),
            (bitmap.height * dpi / 480).coerceAtLeast(1),
            true
        )
        setIcon(context, options, scaled, model, marker())
    }

    override fun onLoadFailure() {
    }
}
