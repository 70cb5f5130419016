/*
 * Redraws a polyline's textures with the loaded arrow bitmap on the overlay stored in
 * callback.ref.
 */
package com.syvonix.mop.plugins.maps.map.fragment

import android.graphics.Bitmap

class BitmapArrowRunnable(private val callback: ArrowIconCallback, private val bitmap: Bitmap) : Runnable {
    override fun run() {
        callback.fragment.drawPolyline(callback.polyline, callback.options, callback.ref[0], bitmap = bitmap)
    }
}
