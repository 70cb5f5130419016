/*
 * Backs the location screen with a Baidu map, turning map clicks, marker clicks, status changes
 * and location fixes into the screen's callbacks. Each selection demotes the previous selected
 * marker to a history marker, so the trail of picked points stays visible until initMap clears it.
 * Location comes from a Baidu location client that setLocationEnabled replaces on every call; its
 * fixes update the map's location layer and reach the callback stored by setOnMapStatusChange.
 * Build it through Factory.create so the SDKs get the privacy consent first.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.SupportMapFragment
import com.baidu.mapapi.model.LatLng as BaiduLatLng
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.provider.MapSettings
import java.util.Locale

/**
 * The location screen's Baidu map: one selected marker, earlier selections kept as history markers, and
 * markers for the places shown. My location comes from the Baidu location client while the location layer is on.
 */
internal class BaiduMapFragment : SupportMapFragment(), LocationMapView<Marker> {
    private var selectedMarker: Marker? = null
    /**
     * Former selections, each drawn with the history icon; a point is never both selected and in
     * this list.
     */
    private val historyMarkers = ArrayList<Marker>()
    private var locationClient: LocationClient? = null
    private var onMyLocationChange: ((Double, Double) -> Unit)? = null

    override fun getActivity2(): LocationActivity? = activity as? LocationActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and drops the location client together with the view, so no fix is pushed into a
        // map that is gone.
        setLocationEnabled(false)
    }

    override fun setOnMapLoaded(callback: () -> Unit) {
        // The callback runs at once and synchronously, without waiting for a load event.
        callback()
    }

    override fun setOnCameraChange(callback: (Double, Double) -> Unit) {
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            // Only map taps reach this callback; camera moves do not.
            override fun onMapClick(latLng: BaiduLatLng) = callback(latLng.latitude, latLng.longitude)
        })
    }

    override fun setOnLatLngChange(callback: (LatLng, Boolean) -> Unit) {
        baiduMap.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                val position = marker.position
                // The flag is true only for the selected or a history marker; markers from
                // moveCamera report false.
                callback(LatLng(position.latitude, position.longitude), marker == selectedMarker || marker in historyMarkers)
                return true
            }
        })
    }

    override fun setLocation(latitude: Double?, longitude: Double?, scale: Float?) {
        val status = baiduMap.mapStatus
        // Null latitude, longitude or scale keeps the current value: setLocation(null, null, 18f)
        // zooms to 18 where the map is; the change is animated.
        val target = BaiduLatLng(latitude ?: status.target.latitude, longitude ?: status.target.longitude)
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(target, scale ?: status.zoom))
    }

    override fun selectMarker(latitude: Double, longitude: Double, markerRes: Int) {
        selectedMarker?.let {
            it.remove()
            // The old selection is redrawn with the history icon at the same point.
            historyMarkers += addMarker(it.position.latitude, it.position.longitude, R.drawable.fin_mop_plugins_map_poi_history_item)
        }
        // filter copies the matches first, so historyMarkers can be changed inside forEach. Exact
        // coordinates are compared: re-selecting a history marker's point removes that history
        // marker, so the point is not drawn twice.
        historyMarkers.filter { it.position.latitude == latitude && it.position.longitude == longitude }.forEach {
            it.remove()
            historyMarkers.remove(it)
        }
        selectedMarker = addMarker(latitude, longitude, markerRes)
    }

    private fun addMarker(latitude: Double, longitude: Double, icon: Int): Marker = baiduMap.addOverlay(
        MarkerOptions().position(BaiduLatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(icon))
    ) as Marker

    override fun moveCamera(latitude: Double, longitude: Double) {
        // This marker is not tracked, so initMap leaves it and its taps report false.
        addMarker(latitude, longitude, R.drawable.fin_mop_plugins_map_marker)
    }

    override fun initMap() {
        historyMarkers.forEach { it.remove() }
        historyMarkers.clear()
        selectedMarker?.remove()
        selectedMarker = null
    }

    override fun getCenter(): LatLng {
        val location = baiduMap.locationData
        // A 0.0 coordinate counts as no fix yet, and the camera target is returned instead.
        if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            return LatLng(location.latitude, location.longitude)
        }
        val target = baiduMap.mapStatus.target
        return LatLng(target.latitude, target.longitude)
    }

    override fun setLocationEnabled(enable: Boolean) {
        baiduMap.setMyLocationEnabled(enable)
        // The old client is always stopped first, so repeated calls never leave two clients
        // running, and false only tears down.
        locationClient?.stop()
        locationClient = null
        if (!enable) {
            return
        }
        locationClient = try {
            LocationClient(requireContext())
        } catch (e: Exception) {
            // If the client cannot be built the error is logged and the layer stays on without
            // fixes.
            FLog.e("LocationBaiduMapFragment", e.toString())
            null
        }
        locationClient?.apply {
            registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation) {
                    baiduMap.setMyLocationData(
                        MyLocationData.Builder().accuracy(location.radius).direction(location.direction)
                            .latitude(location.latitude).longitude(location.longitude).build()
                    )
                    onMyLocationChange?.invoke(location.latitude, location.longitude)
                }
            })
            setLocOption(LocationClientOption().apply {
                setOpenGps(true)
                // The stored coordinate type name is lowercased, so GCJ02 would go to the client
                // as gcj02.
                setCoorType(MapSettings.getCoordType(requireContext()).lowercase(Locale.getDefault()))
                setScanSpan(2000)
            })
            start()
        }
    }

    override fun setMapType(bottomPadding: Int) {
        // Only the bottom is padded: the given amount plus 3 dp, and only while attached to an
        // activity.
        activity?.let { baiduMap.setViewPadding(0, 0, 0, bottomPadding + DensityUtils.dp2px(it, 3)) }
    }

    override fun setListener(listener: LocationMapView.OnLocationChangeListener) {
        baiduMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(status: MapStatus) {
            }

            override fun onMapStatusChangeStart(status: MapStatus, reason: Int) {
            }

            // Fires through a move; the finish callback below reports the settled centre once, and
            // both start callbacks are ignored.
            override fun onMapStatusChange(status: MapStatus) =
                listener.onLatLngChanged(LatLng(status.target.latitude, status.target.longitude))

            override fun onMapStatusChangeFinish(status: MapStatus) =
                listener.onLatLngSelected(LatLng(status.target.latitude, status.target.longitude))
        })
    }

    /** Styles the my-location dot: the base icon when choosing, the location marker when showing a place. */
    override fun release() {
        val activity = getActivity2() ?: return
        val icon = if (activity.isSelectMode) R.drawable.fin_mop_plugins_map_base else R.drawable.fin_mop_plugins_map_location_marker
        baiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(icon),
                ContextCompat.getColor(activity, R.color.fin_mop_plugins_color_location_radius_fill), 0
            )
        )
    }

    override fun setOnMapStatusChange(callback: (Double, Double) -> Unit) {
        onMyLocationChange = callback
    }

    companion object Factory {
        fun create(context: Context): BaiduMapFragment {
            // Consent is set before the fragment exists, taken from MapSettings each time.
            SDKInitializer.setAgreePrivacy(context.applicationContext, MapSettings.isBaiduMapAgreePrivacy(context))
            LocationClient.setAgreePrivacy(MapSettings.isBaiduLocationAgreePrivacy(context))
            return BaiduMapFragment()
        }
    }
}
