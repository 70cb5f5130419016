// Stand-in for the mini-program runtime's location client base (com.syvonix.lib.applet, not available): the
// request flags the plug-in's clients read, and the WGS84/GCJ-02 conversion they ask for.
package com.syvonix.lib.applet.sdk.location

import com.syvonix.lib.applet.sdk.location.model.Location
import com.syvonix.mop.plugins.maps.location.CoordinateTransform

typealias Coordinate = com.syvonix.mop.plugins.maps.location.Coordinate

enum class CoordType {
    WGS84, GCJ02
}

interface LocationCallback {
    fun onLocationResult(location: Location)

    fun onFailure(message: String?)
}

abstract class AbstractLocationClient(
    protected val singleUpdate: Boolean,
    allowBackground: Boolean,
    protected val highAccuracy: Boolean,
    protected val coordType: CoordType?,
    protected val callback: LocationCallback
) {
    abstract fun startLocation()

    open fun stopLocation() {
    }

    open fun destroy() {
        stopLocation()
    }

    protected fun onStartLocation() {
    }

    /**
     * Converts between WGS84 and GCJ-02; GCJ-02 goes back to WGS84 by subtracting the offset that
     * the forward shift gives at the GCJ-02 point.
     */
    protected fun convertCoordinate(coordinate: Coordinate, from: CoordType, to: CoordType): Coordinate {
        if (from == to) {
            return coordinate
        }
        val shifted = CoordinateTransform().wgs84ToGcj02(coordinate.latitude, coordinate.longitude)
        return if (to == CoordType.GCJ02) {
            shifted
        } else {
            Coordinate(2 * coordinate.latitude - shifted.latitude, 2 * coordinate.longitude - shifted.longitude)
        }
    }
}
