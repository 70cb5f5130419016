/*
 * Shows a Tencent map for the location-choosing screen and feeds its "my location" layer itself.
 * Once the map is given this fragment as its location source, activate starts Tencent location
 * updates and onLocationChanged passes each usable fix to the map's listener until deactivate
 * stops them. selectMarker keeps one current marker and turns the one it replaces into a history
 * marker, and initMap removes both kinds. The LocationMapView callbacks are attached to map
 * listeners through adapter objects. Factory.create passes the stored privacy-consent flags to the
 * map and location SDKs before it returns a new instance.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen.amap

import android.content.Context
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.common.util.MapSupportChecker
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.model.TencentLatLng
import com.syvonix.mop.plugins.maps.map.provider.MapSettings
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import java.util.LinkedList

internal class TencentMapFragment : SupportMapFragment(), LocationMapView<Marker>, LocationSource,
        TencentLocationListener {

    private var locationManager: TencentLocationManager? = null
    private var locationRequest: TencentLocationRequest? = null
    /**
     * Callback the map supplies in activate; it is held until deactivate, and each accepted fix is
     * forwarded to it.
     */
    private var locationListener: LocationSource.OnLocationChangedListener? = null
    private var cacheMap: HashMap<Any, Any>? = null
    private var currentMarker: Marker? = null
    /**
     * Markers for earlier selections, shown with the history icon and kept in the order they were
     * added; only selectMarker adds to this list, and initMap empties it.
     */
    private val historyMarkers = LinkedList<Marker>()
    /**
     * Markers added by moveCamera. They are kept apart from currentMarker and historyMarkers, so
     * initMap does not remove them and marker clicks on them report isSurroundScene as false.
     */
    val markers: MutableList<Marker> by lazy { mutableListOf<Marker>() }
    override fun getActivity2(): LocationActivity? = activity as? LocationActivity

    /**
     * Runs when the location layer needs updates; the listener is stored first so fixes arriving
     * from the new request have somewhere to go.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        locationListener = listener
        startLocationUpdates()
    }

    /**
     * Uses the application context so the manager does not hold the fragment's context, and does
     * nothing while the fragment is detached. Updates are requested in GCJ-02 coordinates every
     * 2000 ms, with direction included.
     */
    private fun startLocationUpdates() {
        val c = context ?: return
        locationManager = TencentLocationManager(c.applicationContext).apply {
            coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
        }
        locationRequest = TencentLocationRequest.create().apply {
                interval = 2000
                setAllowDirection(true)
        }.also { request ->
            //告诉腾讯地图sdk开启定位
            locationManager?.requestLocationUpdates(request, this)
        }
    }

    /**
     * Unregisters from the manager before dropping the references; nulling them first would leave
     * the request running with no way to remove it.
     */
    override fun deactivate() {
        locationListener = null
        locationManager?.removeUpdates(this)
        locationManager = null
        locationRequest = null
    }

    override fun onLocationChanged(
        location: TencentLocation?,
        error: Int,
        reason: String?
    ) {
        // A fix is accepted only when the SDK reports no error and neither coordinate is exactly
        // 0.0. For example, latitude 0.0 with longitude 30.5 is logged as a failure and not
        // forwarded.
        if (error == TencentLocation.ERROR_OK && location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            val l = Location(location.provider)
            l.latitude = location.latitude
            l.longitude = location.longitude
            l.accuracy = location.accuracy.toFloat()
            val bearing = location.direction
            // A NaN direction leaves the bearing unset on the platform Location, so the fix
            // carries no bearing instead of an invalid one.
            if (!bearing.isNaN()) {
                l.bearing = bearing.toFloat()
            }
            locationListener?.onLocationChanged(l)
        } else {
            FLog.d(
                "LocationTencentMapFragment",
                "located failure! tencent error:$error reason:$reason"
            )
        }
    }

    override fun setLocationEnabled(enabled: Boolean) {
        map?.isMyLocationEnabled = enabled
    }

    override fun getCenter(): LatLng {
        val location = map?.myLocation
        // Same zero check as in onLocationChanged: the map's centre is returned rather than a point at 0,0.
        if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            return LatLng(location.latitude, location.longitude)
        }
        FLog.e("LocationTencentMapFragment", "getMyLocation:$location")
        return LatLng(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
    }

    /**
     * Despite its name, this moves the map logo. The horizontal offset is paddingStart plus 3 dp
     * and the vertical offset is 6 dp, both converted to pixels for the current activity.
     */
    @Suppress("DEPRECATION")
    override fun setMapType(paddingStart: Int) {
        activity?.let { act ->
            map?.uiSettings?.setLogoPosition(
                1,
                intArrayOf(
                    paddingStart + DensityUtils.dp2px(act, 3), DensityUtils.dp2px(act, 6)
                )
            )
        }
    }

    /**
     * Restyles the my-location indicator: the icon depends on whether the host activity is in
     * select mode, the outline is removed and the accuracy circle uses the colour resource. It
     * does nothing unless the fragment has a context, a LocationActivity host and a map.
     */
    override fun release() {
        context?.let { c ->
            getActivity2()?.let { activity ->
                map?.let { map ->
                    map.setMyLocationStyle(MyLocationStyle().apply {
                        this.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(
                                    resources,
                                    if (activity.isSelectMode) {
                                        R.drawable.fin_mop_plugins_map_base
                                    } else {
                                        R.drawable.fin_mop_plugins_map_location_marker
                                    }
                                )
                            )
                        )
                        myLocationType(1)
                        this.strokeWidth(0)//边框宽度
                        this.strokeColor(0)
                        this.fillColor(
                            ContextCompat.getColor(
                                c,
                                R.color.fin_mop_plugins_color_location_radius_fill
                            )
                        )
                    })
                }
            }
        }
    }

    /**
     * Listeners are set up before the map is configured. In dark mode the map type is set to 1008,
     * rotate gestures are turned off, and this fragment is registered as the location source so
     * activate and deactivate drive the location updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapListeners()
        map?.let { map ->
            context?.let { ctx ->
                if (MapSupportChecker.isDarkMode(ctx)) {
                    map.mapType = 1008
                }
            }
            map.uiSettings.isRotateGesturesEnabled = false
            map.setLocationSource(this)
        }
    }

    override fun initMapListeners() {
        super.initMapListeners()
    }

    /**
     * Makes sure mapV is set before the superclass's onDestroy runs, creating a MapView from the
     * context if it is still null.
     */
    override fun onDestroy() {
        if (mapV == null) {
            context?.let {
                mapV = MapView(it)
            }
        }

        super.onDestroy()
    }

    /**
     * Turns the location layer off when the view goes away, and clears the cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setLocationEnabled(false)
        clearCache()
    }

    override fun showLocationWithRequestPermissions(
        show: Boolean,
        defaultAction: (() -> Unit)?,
        onPermissionReject: (() -> Unit)?,
        onLocEnableReject: (() -> Unit)?
    ) {
        super.showLocationWithRequestPermissions(
            show, defaultAction, onPermissionReject, onLocEnableReject
        )
    }

    override fun setOnMapStatusChange(onMapStatusChange: (startLat: Double, startLon: Double) -> Unit) {
        map?.setOnMyLocationChangeListener(MyLocationChangeListener(onMapStatusChange))
    }

    /**
     * Every marker click is consumed by returning true. isSurroundScene is true only when the
     * clicked position exactly equals the current marker's position or that of a history marker,
     * using exact double comparison.
     */
    override fun setOnLatLngChange(onLatLngChange: (latLng: LatLng, isSurroundScene: Boolean) -> Unit) {
        map?.setOnMarkerClickListener { marker ->
            val latLan = marker.position
            onLatLngChange(
                LatLng(latLan.latitude, latLan.longitude),
                (currentMarker?.let { lat ->
                    lat.position.latitude == latLan.latitude && lat.position.longitude == latLan.longitude
                } == true) ||
                        historyMarkers.any { item ->
                            item.position.latitude == latLan.latitude && item.position.longitude == latLan.longitude
                        }
            )
            true
        }
    }

    /**
     * Adds a marker with the plain marker icon at latitude paddingBottomPx and longitude
     * defaultLocation, anchored at its bottom centre, and records it in markers; the camera itself
     * is not moved.
     */
    override fun moveCamera(paddingBottomPx: Double, defaultLocation: Double) {
        map?.let { map ->
            BitmapFactory.decodeResource(
                resources, R.drawable.fin_mop_plugins_map_marker
            ).let { bitmap ->
                map.addMarker(
                    MarkerOptions(
                        TencentLatLng(
                            paddingBottomPx, defaultLocation
                        )
                    ).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(0.5f, 1f)
                ).also {
                    markers.add(it)
                }
            }

        }
    }

    /**
     * Removes every history marker from the map before clearing the list, then removes the current
     * marker, which leaves no selection markers on the map.
     */
    override fun initMap() {
        historyMarkers.forEach {
            it.remove()
        }
        historyMarkers.clear()
        currentMarker?.remove()
        currentMarker = null
    }

    /**
     * Any null argument keeps the camera's present value. For example, setLocation(null, 116.4,
     * null) keeps the current latitude and zoom and changes only the longitude, and tilt and
     * bearing are always kept. The camera is read now, but the animation is posted to the view's
     * queue and is skipped if the view is null.
     */
    override fun setLocation(locationX: Double?, locationY: Double?, zoom: Float?) {
        map?.let { map ->
            val cameraPosition = map.cameraPosition
            view?.post {
                this@TencentMapFragment.map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            TencentLatLng(
                                locationX ?: cameraPosition.target.latitude,
                                locationY ?: cameraPosition.target.longitude
                            ),
                            zoom ?: cameraPosition.zoom,
                            cameraPosition.tilt,
                            cameraPosition.bearing
                        )
                    )
                )
            }
        }
    }

    override fun selectMarker(latitude: Double, longitude: Double, iconId: Int) {
        map?.let { amap ->
            val createHistoryLocMarker = createHistoryLocMarker@{ latlng: TencentLatLng ->
                return@createHistoryLocMarker MarkerOptions(latlng)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.fin_mop_plugins_map_poi_history_item
                            )
                        )
                    )
                    .anchor(
                        0.5f,
                        0.5f
                    )
            }
            // Bottom-centre anchoring puts a pin's tip on the point, but the history icon is
            // centred. This lambda picks the anchor from iconId so both kinds sit correctly.
            val createBaseLocMarker = createBaseLocMarker@{ latlng: TencentLatLng, iconId: Int ->
                return@createBaseLocMarker MarkerOptions(latlng)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            iconId.let { resId -> BitmapFactory.decodeResource(resources, resId) }
                        )
                    )
                    .anchor(
                        0.5f,
                        if (iconId == R.drawable.fin_mop_plugins_map_poi_history_item) {
                            0.5f
                        } else {
                            1f
                        }
                    )
            }

            val removeHistory = removeHistory@{ latitude: Double, longitude: Double ->
                if (historyMarkers.isEmpty()) {
                    return@removeHistory
                }
                historyMarkers.find {
                    it.position.latitude == latitude && it.position.longitude == longitude
                }?.let { remove ->
                    remove.remove()
                    historyMarkers.remove(remove)
                }
            }
            // If the current marker is already at the requested point, it is only redrawn with
            // iconId, and the history list is left as it is. Otherwise it is demoted to a history
            // marker at its old position. Example: current at A, then select B, gives history A
            // and current B.
            currentMarker?.let { marker ->
                val location = marker.position
                if (location.latitude == latitude && location.longitude == longitude) {
                    marker.remove()
                    currentMarker = amap.addMarker(createBaseLocMarker.invoke(TencentLatLng(latitude, longitude), iconId ))
                    return
                } else {
                    marker.remove()
                    amap.addMarker(createHistoryLocMarker(location)).also { historyMarkers.add(it) }
                }
            }
            // Removes any history marker at the newly selected point, so the same position never
            // shows both a history marker and the current marker.
            removeHistory(latitude, longitude)

            currentMarker = amap.addMarker(createBaseLocMarker(TencentLatLng(latitude, longitude), iconId))
        }
    }

    /**
     * Camera changes, map clicks and gestures are passed to the caller through adapter classes;
     * each setter replaces the map's earlier listener of that kind.
     */
    override fun setListener(listener: LocationMapView.OnLocationChangeListener) {
        map?.setOnCameraChangeListener(CameraChangeAdapter(listener))
    }

    override fun setOnCameraChange(onCameraChange: (status: Double, offsetX: Double) -> Unit) {
        map?.setOnMapClickListener(MapClickListener(onCameraChange))
    }

    override fun setOnMapLoaded(onMapLoaded: () -> Unit) {
        map?.setTencentMapGestureListener(MapGestureListener(onMapLoaded))
    }

    override fun onStatusUpdate(
        provider: String?,
        status: Int,
        desc: String?
    ) {

    }

    fun clearCache() {
        cacheMap?.clear()
    }

    /**
     * Each SDK call has its own try block, so a failure setting map consent does not stop location
     * consent from being set, and neither failure prevents the fragment from being created.
     */
    companion object Factory {

        fun create(context: Context): TencentMapFragment {
            val tencentMapAgreePrivacy = MapSettings.isTencentMapAgreePrivacy(context)
            val tencentLocationAgreePrivacy =
                MapSettings.isTencentLocationAgreePrivacy(context)
            try {
                TencentMapInitializer.setAgreePrivacy(tencentMapAgreePrivacy)
            } catch (e: Throwable) {
            }
            try {
                TencentLocationManager.setUserAgreePrivacy(tencentLocationAgreePrivacy)
            } catch (e: Throwable) {
            }
            return TencentMapFragment()
        }
    }
}
