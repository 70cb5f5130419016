/*
 * Redraws a polyline's textures with the built-in arrow on callback's stored overlay.
 */
package com.syvonix.mop.plugins.maps.map.fragment

class PlainArrowRunnable(private val callback: ArrowIconCallback) : Runnable {
    override fun run() {
        callback.fragment.drawPolyline(callback.polyline, callback.options, callback.ref[0])
    }
}
