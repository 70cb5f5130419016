/*
 * Defines what a map fragment must offer to LocationActivity and its controllers: camera, marker,
 * location-layer and listener operations plus a release step. Two default methods hold shared
 * logic. initMapListeners hands the fragment to the activity once the map is ready.
 * showLocationWithRequestPermissions asks for location permission and sets the location layer to
 * match the result.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.appId
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.map.model.LatLng

internal interface LocationMapView<out M> {

    fun initMapListeners() {
        // If no activity is returned, nothing is bound and the controller never receives this map.
        this.getActivity2()?.bindMapFragment()
    }

    /**
     * Removes the selected and history markers.
     */
    fun initMap()

    fun getActivity2(): LocationActivity?
    fun setOnMapLoaded(callback: () -> Unit)
    fun setOnCameraChange(callback: (Double, Double) -> Unit)
    fun setOnLatLngChange(callback: (LatLng, Boolean) -> Unit)

    /**
     * 设置选中点
     */
    fun setLocation(latitude: Double?, longitude: Double?, scale: Float?)
    fun selectMarker(
        latitude: Double,
        longitude: Double,
        markerRes: Int = R.drawable.fin_mop_plugins_map_marker
    )
    fun moveCamera(latitude: Double, longitude: Double)
    fun getCenter(): LatLng
    fun setLocationEnabled(enable: Boolean)
    fun setMapType(mapType: Int)
    fun setListener(listener: OnLocationChangeListener)
    /**
     * With start false it only turns the location layer off. With start true, each permission
     * outcome first calls setLocationEnabled and then the matching optional callback.
     */
    fun showLocationWithRequestPermissions(
        start: Boolean,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null,
        onDisallowByApplet: (() -> Unit)? = null
    ) {
        if (start) {
            // Without an activity it returns at once and leaves the location layer as it was.
            val act = this.getActivity2() ?: return
            val appId = act.intent?.appId
            var rationale: String? = null
            // A null or empty appId gives no applet context, so the permission request runs with a
            // null rationale.
            val appletContext = appId?.takeIf { it.isNotEmpty() }?.let {
                FinAppEnv.getFinContext(it)
            }
            if (appletContext != null) {
                // The !! throws if no scope bean is registered under this key.
                val scopeBean = AppletScopeBean.getBean("scope.userLocation")!!
                rationale = scopeBean.getDetailDesc(
                    act,
                    appletContext.finAppConfig,
                    appletContext.finAppInfo
                )
            }
            // The request asks for fine and coarse location together; the callbacks run later,
            // after go() starts it.
            askForPermissions(act, rationale, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
                .onGranted {
                    setLocationEnabled(true)
                    onGranted?.invoke()
                }
                .onDenied {
                    setLocationEnabled(false)
                    onDenied?.invoke()
                }
                .onDisallowByApplet {
                    setLocationEnabled(false)
                    onDisallowByApplet?.invoke()
                }
                .go()
        } else {
            setLocationEnabled(false)
        }
    }

    /**
     * 释放资源
     */
    fun release()

    fun setOnMapStatusChange(callback: (Double, Double) -> Unit)

    /**
     * The map reports a changed position, a selected position and a confirm action through this
     * interface.
     */
    interface OnLocationChangeListener {
        fun onLatLngChanged(latLng: LatLng)
        fun onLatLngSelected(latLng: LatLng)
        fun onConfirm()
    }
}
