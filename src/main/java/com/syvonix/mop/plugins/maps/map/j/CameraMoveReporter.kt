package com.syvonix.mop.plugins.maps.map.j

import com.syvonix.mop.plugins.maps.map.event.MapAnalytics
import com.syvonix.mop.plugins.maps.map.provider.MapUtils

/**
 * Reports the settled camera: rotation, tilt, zoom, centre and the south-west and north-east
 * corners of the visible region. It assumes the map is set, since it is only registered from
 * applyMapSettings.
 */
internal class CameraMoveReporter(
    private val fragment: GoogleMapFragment
) : () -> Unit {

    override fun invoke() {
        val cameraPosition = fragment.map.cameraPosition
        val rotate = MapUtils.convertRotate(cameraPosition.bearing)
        val center = cameraPosition.target
        val visibleBounds = fragment.map.projection.visibleRegion.latLngBounds
        val swCorner = visibleBounds.southwest
        val neCorner = visibleBounds.northeast
        MapAnalytics.notifyRegionChange(
            fragment.host,
            fragment.mapParams.mapId,
            false,
            null,
            rotate,
            cameraPosition.tilt,
            cameraPosition.zoom,
            center.longitude,
            center.latitude,
            swCorner.longitude, swCorner.latitude,
            neCorner.longitude, neCorner.latitude
        )
    }
}
