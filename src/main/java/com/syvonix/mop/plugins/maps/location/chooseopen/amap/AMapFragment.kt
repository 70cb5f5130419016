/*
 * Shows an AMap (Gaode) map for a location chooser by implementing LocationMapView: it passes AMap
 * events (my-location updates, marker clicks, map clicks, touches, camera moves) to callbacks the
 * caller supplies, and it moves the camera. It keeps its own marker state: one selectedMarker plus
 * historyMarkers for earlier selections, and a separate markers list that moveCamera fills.
 * selectMarker turns the current selection into a history marker and drops duplicates before
 * adding the new one; initMap clears the selection and the history. newInstance applies the AMap
 * privacy flags before it builds the fragment and its map options.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen.amap

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.SupportMapFragment
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.help.Inputtips
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.common.util.MapSupportChecker
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.provider.MapSettings
import java.util.LinkedList

internal class AMapFragment : SupportMapFragment(), LocationMapView<Marker> {
    var inputTips: Inputtips? = null
        private set
    private var cache: HashMap<Any, Any>? = null

    /** 标记列表 */
    private val historyMarkers = LinkedList<Marker>()
    /**
     * The one highlighted marker. selectMarker replaces it and initMap removes it; null means
     * nothing is selected.
     */
    private var selectedMarker: Marker? = null
    /**
     * Only moveCamera adds to this list, and initMap does not clear it, so these markers stay on
     * the map.
     */
    val markers: MutableList<Marker> by lazy { ArrayList<Marker>() }

    override fun getActivity2(): LocationActivity? {
        return activity as? LocationActivity
    }

    /**
     * Despite its name, this sets up the my-location layer style. It does nothing if the fragment
     * has no context or the host is not a LocationActivity.
     */
    override fun release() {
        context?.let { context ->
            getActivity2()?.let { activity ->
                // Map Style
                val myLocationStyle = MyLocationStyle()
                // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
                myLocationStyle.interval(2000)
                // In select mode the dot uses the base drawable, otherwise the location-marker
                // drawable.
                val myLocationIcon = if (activity.isSelectMode) {
                    R.drawable.fin_mop_plugins_map_base
                } else {
                    R.drawable.fin_mop_plugins_map_location_marker
                }
                myLocationStyle.myLocationIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            myLocationIcon
                        )
                    )
                )
                myLocationStyle.myLocationType(5)
                // No outline is drawn around the accuracy circle; only the fill colour below
                // shows.
                myLocationStyle.strokeWidth(0f)
                myLocationStyle.strokeColor(Color.TRANSPARENT)
                myLocationStyle.radiusFillColor(
                    ContextCompat.getColor(
                        context,
                        R.color.fin_mop_plugins_color_location_radius_fill
                    )
                )
                map.myLocationStyle = myLocationStyle
            }
        }
    }

    fun clearCache() {
        cache?.clear()
    }

    /**
     * Turns off location updates, detaches the input-tips listener and clears the cache once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setLocationEnabled(false)
        inputTips?.setInputtipsListener(null)
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapListeners()
    }

    override fun initMapListeners() {
        super.initMapListeners()
    }

    override fun showLocationWithRequestPermissions(
        showError: Boolean,
        onSuccess: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        super.showLocationWithRequestPermissions(showError, onSuccess, onFailed, onCancel)
    }

    override fun setOnMapStatusChange(action: (x: Double, y: Double) -> Unit) {
        // Despite the method's name, this reports my-location updates, not camera status, passing
        // latitude as x and longitude as y.
        map.setOnMyLocationChangeListener { location ->
            action(location.latitude, location.longitude)
        }
    }

    override fun setOnLatLngChange(action: (latLng: LatLng, selected: Boolean) -> Unit) {
        map.setOnMarkerClickListener { marker ->
            val latLng = marker.position
            val activeMarker = selectedMarker
            // A click counts as selected when the marker's position exactly equals (double ==) the
            // selected marker's or any history marker's position. Markers added by moveCamera
            // therefore report false.
            val selected = if (activeMarker != null
                && activeMarker.position.latitude == latLng.latitude
                && activeMarker.position.longitude == latLng.longitude
            ) {
                true
            } else {
                historyMarkers.any { marker ->
                    marker.position.latitude == latLng.latitude
                        && marker.position.longitude == latLng.longitude
                }
            }
            action(LatLng(latLng.latitude, latLng.longitude), selected)
            // Returning true tells AMap the click is handled.
            true
        }
    }

    override fun setMapType(bottomPadding: Int) {
        // Only the logo's bottom margin changes: the given padding plus
        // DensityUtils.dp2px(activity, 3). Nothing happens without an activity.
        activity?.let { activity ->
            val settings = map.uiSettings
            // 设置地图logo位置
            settings.logoBottomMargin = bottomPadding + DensityUtils.dp2px(activity, 3)
        }
    }

    override fun getCenter(): LatLng {
        val location = map.myLocation
        // A latitude or longitude of exactly 0.0 is treated as no fix, so the method logs and
        // returns the map's centre.
        return if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            LatLng(location.latitude, location.longitude)
        } else {
            FLog.e("LocationAMapFragment", "getMyLocation:$location")
            LatLng(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
        }
    }

    override fun setLocationEnabled(enable: Boolean) {
        map.isMyLocationEnabled = enable
    }

    /**
     * Any null argument keeps the current camera value, and tilt and bearing are always kept. For
     * example, setLocation(null, null, 15f) only animates the zoom to 15 around the current
     * target.
     */
    override fun setLocation(lat: Double?, lng: Double?, zoom: Float?) {
        val position = map.cameraPosition
        val cameraPosition = CameraPosition(
            com.amap.api.maps.model.LatLng(
                lat ?: position.target.latitude,
                lng ?: position.target.longitude
            ),
            zoom ?: position.zoom,
            position.tilt,
            position.bearing
        )
        map.animateCamera(
            // 设置新的地图状态
            CameraUpdateFactory.newCameraPosition(cameraPosition)
        )
    }

    /**
     * Despite its name, this does not move the camera. It drops a marker-drawable pin at (lat,
     * lng) and records it in markers.
     */
    override fun moveCamera(lat: Double, lng: Double) {
        val markerBmp =
            BitmapFactory.decodeResource(resources, R.drawable.fin_mop_plugins_map_marker)
        val markerOptions = MarkerOptions().position(com.amap.api.maps.model.LatLng(lat, lng))
            .icon(BitmapDescriptorFactory.fromBitmap(markerBmp))
        markers += map.addMarker(markerOptions)
    }

    override fun selectMarker(lat: Double, lng: Double, selectedMarkerId: Int) {
        // History markers use the history drawable, centred on their point.
        val initMarkerOptions = { latLng: com.amap.api.maps.model.LatLng ->
            MarkerOptions()
                .position(latLng)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.fin_mop_plugins_map_poi_history_item
                        )
                    )
                )
                .anchor(0.5f, 0.5f)
        }
        // The history drawable is centred (anchor 0.5). Any other icon is anchored at its bottom
        // centre so its tip sits on the point.
        val createMarkerOptions = { latLng: com.amap.api.maps.model.LatLng, selectedMarkerId: Int ->
            MarkerOptions()
                .position(latLng)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            selectedMarkerId
                        )
                    )
                )
                .anchor(0.5f, if (selectedMarkerId == R.drawable.fin_mop_plugins_map_poi_history_item) 0.5f else 1f)
        }
        // Removes only the first history marker whose coordinates exactly match, both from the map
        // and from the list.
        val clearDumpMarker = { x: Double, y: Double ->
            val marker = historyMarkers.firstOrNull {
                it.position.latitude == x
                    && it.position.longitude == y
            }
            if (marker != null) {
                marker.remove()
                historyMarkers.remove(marker)
            }
        }
        selectedMarker?.let { marker ->
            val position = marker.position
            // Selecting the point that is already selected just redraws it with the new icon and
            // returns, leaving the history untouched.
            if (position.latitude == lat && position.longitude == lng) {
                marker.remove()
                val markerOptions = createMarkerOptions(
                    com.amap.api.maps.model.LatLng(
                        lat, lng
                    ), selectedMarkerId
                )
                selectedMarker = map.addMarker(markerOptions)
                return
            }
            // A different point was chosen, so the old selection is replaced by a history-style
            // marker at its position.
            marker.remove()

            val markerOptions = initMarkerOptions(position)
            val initMarker = map.addMarker(markerOptions)
            historyMarkers.add(initMarker)
        }

        // 防止出现重复的点
        clearDumpMarker(lat, lng)

        val activeMarkerOptions = createMarkerOptions(
            com.amap.api.maps.model.LatLng(lat, lng),
            selectedMarkerId
        )
        val marker = map.addMarker(activeMarkerOptions)
        selectedMarker = marker
    }

    /**
     * Resets the selection state. Pins in markers from moveCamera stay.
     */
    override fun initMap() {
        historyMarkers.forEach { marker ->
            marker.remove()
        }
        historyMarkers.clear()
        selectedMarker?.remove()
        selectedMarker = null
    }

    override fun setOnCameraChange(action: (x: Double, y: Double) -> Unit) {
        // Despite the method's name, this fires on map clicks and passes the clicked latitude and
        // longitude.
        map.setOnMapClickListener { latLng ->
            action(latLng.latitude, latLng.longitude)
        }
    }

    override fun setOnMapLoaded(action: () -> Unit) {
        // Despite the method's name, this fires on every map touch event, not once when the map
        // loads.
        map.setOnMapTouchListener {
            action()
        }
    }

    override fun setListener(listener: LocationMapView.OnLocationChangeListener) {
        map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            // Called repeatedly while the camera moves; each call reports the current target as
            // changed.
            override fun onCameraChange(position: CameraPosition) {
                listener.onLatLngChanged(LatLng(position.target.latitude, position.target.longitude))
            }

            // Called once the movement ends, reporting the final target as selected.
            override fun onCameraChangeFinish(position: CameraPosition) {
                listener.onLatLngSelected(LatLng(position.target.latitude, position.target.longitude))
            }
        })
    }

    companion object Factory {
        fun newInstance(context: Context): AMapFragment {
            // The array must hold at least three flags, read here as show, contain and agree; a
            // shorter array throws on indexing.
            val options = MapSettings.getAmapAgreePrivacy(context)
            val isShow = options[0]
            val isContain = options[1]
            val isAgree = options[2]

            // 高德地图隐私合规设置
            try {
                // Errors from the privacy calls are swallowed, so the fragment is still created if
                // either call throws.
                MapsInitializer.updatePrivacyShow(context, isShow, isContain)
            } catch (throwable: Throwable) {
            }
            try {
                MapsInitializer.updatePrivacyAgree(context, isAgree)
            } catch (throwable: Throwable) {
            }

            val fragment = AMapFragment()
            val amapOptions = AMapOptions()
            // 不显示缩放工具
            amapOptions.zoomControlsEnabled(false)
            // 地图关闭旋转手势
            amapOptions.rotateGesturesEnabled(false)

            // is dark mode
            if (MapSupportChecker.isDarkMode(context)) {
                // Dark mode switches the map to AMap's night type.
                amapOptions.mapType(AMap.MAP_TYPE_NIGHT)
            }

            // A plain SupportMapFragment is built only for its arguments, which carry amapOptions.
            // Copying them gives this subclass the same arguments
            // SupportMapFragment.newInstance(amapOptions) would produce.
            val supportMapFragment = SupportMapFragment.newInstance(amapOptions)
            fragment.arguments = supportMapFragment.arguments
            return fragment
        }
    }
}
