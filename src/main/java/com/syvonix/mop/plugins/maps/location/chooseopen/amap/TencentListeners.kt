/*
 * Adapts Tencent map callbacks to what the location screen uses: plain latitude and longitude
 * lambdas, or the screen's change listener with the shared LatLng model. Each adapter keeps only
 * the target it was built with and forwards every event at once.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen.amap

import android.location.Location
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.syvonix.mop.plugins.maps.map.model.TencentLatLng

/** Hands each my-location fix on as latitude and longitude. */
internal class MyLocationChangeListener(private val action: (Double, Double) -> Unit) :
    TencentMap.OnMyLocationChangeListener {
    override fun onMyLocationChange(location: Location) = action(location.latitude, location.longitude)
}

/** Reports the camera target while it moves and where it settles. */
internal class CameraChangeAdapter(private val listener: LocationMapView.OnLocationChangeListener) :
    TencentMap.OnCameraChangeListener {
    /**
     * Runs for every step of a camera move, so one drag can bring many onLatLngChanged calls; only
     * the finished callback below reports onLatLngSelected.
     */
    override fun onCameraChange(position: CameraPosition) =
        listener.onLatLngChanged(LatLng(position.target.latitude, position.target.longitude))

    override fun onCameraChangeFinished(position: CameraPosition) =
        listener.onLatLngSelected(LatLng(position.target.latitude, position.target.longitude))
}

/** Hands a tap on the map on as latitude and longitude. */
internal class MapClickListener(private val action: (Double, Double) -> Unit) : TencentMap.OnMapClickListener {
    override fun onMapClick(latLng: TencentLatLng) = action(latLng.latitude, latLng.longitude)
}

/** Reports each touch of the map. */
internal class MapGestureListener(private val action: () -> Unit) : TencentMap.TencentMapGestureListener {
    /**
     * The action runs on each touch-down, before the map knows whether the touch becomes a tap or
     * a drag.
     */
    override fun onDown(x: Float, y: Float): Boolean {
        action()
        return false
    }
}
