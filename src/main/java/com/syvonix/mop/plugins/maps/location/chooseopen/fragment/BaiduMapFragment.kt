package com.syvonix.mop.plugins.maps.location.chooseopen.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.SupportMapFragment
import com.baidu.mapapi.model.LatLng as BaiduLatLng
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.provider.MapSettings

/**
 * The location screen's Baidu map: one selected marker, earlier selections kept as history markers, and
 * markers for the places shown.
 */
internal class BaiduMapFragment : SupportMapFragment(), LocationMapView<Marker> {
    private var selectedMarker: Marker? = null
    private val historyMarkers = ArrayList<Marker>()

    override fun getActivity2(): LocationActivity? = activity as? LocationActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setLocationEnabled(false)
    }

    override fun setOnMapLoaded(callback: () -> Unit) {
        callback()
    }

    override fun setOnCameraChange(callback: (Double, Double) -> Unit) {
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: BaiduLatLng) = callback(latLng.latitude, latLng.longitude)
        })
    }

    override fun setOnLatLngChange(callback: (LatLng, Boolean) -> Unit) {
        baiduMap.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                val position = marker.position
                callback(LatLng(position.latitude, position.longitude), marker == selectedMarker || marker in historyMarkers)
                return true
            }
        })
    }

    override fun setLocation(latitude: Double?, longitude: Double?, scale: Float?) {
        val status = baiduMap.mapStatus
        val target = BaiduLatLng(latitude ?: status.target.latitude, longitude ?: status.target.longitude)
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(target, scale ?: status.zoom))
    }

    override fun selectMarker(latitude: Double, longitude: Double, markerRes: Int) {
        selectedMarker?.let {
            it.remove()
            historyMarkers += addMarker(it.position.latitude, it.position.longitude, R.drawable.fin_mop_plugins_map_poi_history_item)
        }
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
        addMarker(latitude, longitude, R.drawable.fin_mop_plugins_map_marker)
    }

    override fun initMap() {
        historyMarkers.forEach { it.remove() }
        historyMarkers.clear()
        selectedMarker?.remove()
        selectedMarker = null
    }

    /** The stand-in map has no location layer, so there is no fix to report. */
    override fun getCenter(): LatLng? = null

    override fun setLocationEnabled(enable: Boolean) {
        baiduMap.setMyLocationEnabled(enable)
    }

    override fun setMapType(mapType: Int) {
    }

    override fun setListener(listener: LocationMapView.OnLocationChangeListener) {
    }

    override fun release() {
    }

    override fun setOnMapStatusChange(callback: (Double, Double) -> Unit) {
    }

    companion object Factory {
        fun create(context: Context): BaiduMapFragment {
            SDKInitializer.setAgreePrivacy(context.applicationContext, MapSettings.isBaiduMapAgreePrivacy(context))
            return BaiduMapFragment()
        }
    }
}
