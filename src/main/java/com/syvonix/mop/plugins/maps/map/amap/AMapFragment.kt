/*
 * Wraps AMap's TextureSupportMapFragment as the AMap implementation of MapContract, turning
 * MapParams and later API calls into AMap camera moves, settings, shapes and markers. newInstance
 * sends the privacy flags, builds the initial camera and gesture options from MapParams and stores
 * the params in the arguments. onViewCreated then applies the remaining settings and registers the
 * map listeners. While the map is still loading, markers from the initial params act as a gate:
 * markers added through the API wait in lists until the map-loaded listener merges them, and
 * queued camera overlays are replayed after that. Taps, camera changes and POI and cluster events
 * go to MapAnalytics with the host and mapId.
 */
package com.syvonix.mop.plugins.maps.map.amap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.TextureSupportMapFragment
import com.amap.api.maps.model.AMapPara
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.host.findHostFromParent
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.map.model.CustomCalloutCoverParams
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.common.util.MapSupportChecker
import com.syvonix.mop.plugins.maps.map.MapContract
import com.syvonix.mop.plugins.maps.map.amap.overlay.OverlayOptionsHelper
import com.syvonix.mop.plugins.maps.map.bounds.MapBoundsUtils
import com.syvonix.mop.plugins.maps.map.cluster.core.AMapClusterManager
import com.syvonix.mop.plugins.maps.map.cluster.core.Cluster
import com.syvonix.mop.plugins.maps.map.cluster.core.ClusterManager
import com.syvonix.mop.plugins.maps.map.event.MapAnalytics
import com.syvonix.mop.plugins.maps.map.marker.MarkerUtils
import com.syvonix.mop.plugins.maps.map.model.Circle
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.model.MapParams
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.model.Polygon
import com.syvonix.mop.plugins.maps.map.model.Polyline
import com.syvonix.mop.plugins.maps.map.provider.ColorUtils
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapSettings
import com.syvonix.mop.plugins.maps.map.provider.MapUtils

class AMapFragment : TextureSupportMapFragment(), MapContract {

    companion object {
        /**
         * The privacy flags are sent to MapsInitializer before the fragment exists, so the map
         * never starts without them. params.latitude and params.longitude must be non-null, or
         * buildMapOptions throws.
         */
        fun newInstance(context: Context, params: MapParams): AMapFragment {
            // 高德地图隐私合规设置
            val privacy = MapSettings.getAmapAgreePrivacy(context)
            // The three privacy values are read by position: index 0 is passed as the "contains"
            // flag, 1 as "show" and 2 as "agree".
            val isContains = privacy[0]
            val isShow = privacy[1]
            val isAgree = privacy[2]
            // The two privacy calls are wrapped separately and errors are swallowed, so a failure
            // in one still lets the other run and the fragment still gets created.
            try {
                MapsInitializer.updatePrivacyShow(context, isContains, isShow)
            } catch (e: Throwable) {
            }

            try {
                MapsInitializer.updatePrivacyAgree(context, isAgree)
            } catch (e: Throwable) {
            }

            val f = AMapFragment()
            val p = f.buildMapOptions(context, params)
            // The SDK's own newInstance is used only to get an arguments bundle that already holds
            // the options, which is then reused for this fragment.
            val args = TextureSupportMapFragment.newInstance(p).arguments!!
            // This key must match the one that mapParams reads lazily.
            args.putParcelable("params", params)
            f.arguments = args
            return f
        }
    }

    override val logTag = "AMapFragment"

    /**
     * Throws on first access if the fragment was not created through newInstance, because the
     * arguments or the "params" entry would be missing.
     */
    override val mapParams: MapParams by lazy { arguments!!.getParcelable<MapParams>("params")!! }

    /**
     * Created on first access and needs the fragment to be attached at that moment; activity!!
     * throws otherwise.
     */
    override val mapContext: AMapContext by lazy { AMapContext(activity!!, mapParams.mapId, this, null, null) }
    override var updateTime: Long = 0
    override var host: Host? = null
        get() {
            // The getter caches the first non-null host it finds by searching up from the view.
            // Before the view exists, or while no host is found, it returns null and searches
            // again on the next access.
            var host: Host? = field
            if (host == null) {
                view?.let {
                    host = it.findHostFromParent()
                    if (host != null) {
                        this.host = host
                    }
                }
            }
            return host
        }
    override var myLocation: LatLng? = null
    override var overlays: List<MapContract.MapOverlayData>? = null
    /**
     * Holds only markers added directly through addMarker, so a clearing setMarkers can remove
     * them from the map. Clustered markers live in the cluster manager instead.
     */
    override val markers: MutableList<Marker> by lazy { ArrayList<Marker>() }
    override val polylines: MutableList<com.amap.api.maps.model.Polyline> by lazy { ArrayList<com.amap.api.maps.model.Polyline>() }
    override val circles: MutableList<com.amap.api.maps.model.Circle> by lazy { ArrayList<com.amap.api.maps.model.Circle>() }
    override val polygons: MutableList<com.amap.api.maps.model.Polygon> by lazy { ArrayList<com.amap.api.maps.model.Polygon>() }
    override var isLocked = false
    override var isMapLoaded = false
    override var isClusterEnabled = true
    /**
     * Collects markers the API sends while the initial params markers are still pending. The
     * map-loaded listener merges them in.
     */
    override val waitingAddMarkersFromApi: MutableList<com.syvonix.mop.plugins.maps.map.model.Marker?> by lazy { ArrayList<com.syvonix.mop.plugins.maps.map.model.Marker?>() }
    /**
     * Ids of markers to leave out of that merge.
     */
    override val waitingRemoveMarkersFromApi: MutableList<Long> by lazy { ArrayList<Long>() }
    /**
     * The Lazy is kept so destroy can check isInitialized and avoid creating a Handler only to
     * clear it.
     */
    private val handlerRef = lazy { Handler(Looper.getMainLooper()) }
    override val handler: Handler by handlerRef
    override var customCalloutCoverParams: List<CustomCalloutCoverParams>? = null
    override var clusterManager: ClusterManager<MyClusterItem, Marker, MarkerOptions>? = null
    /**
     * Built on the first setMyLocationEnabled(true). context and activity are read only at that
     * moment. If either is null then, the fill colour or the icon is skipped and the cached style
     * keeps that gap. The 2000 ms interval is passed as given.
     */
    private val myLocationStyleRef = lazy {
        MyLocationStyle().apply {
            interval(2000)
            myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
            strokeWidth(0f)
            strokeColor(0)
            context?.let {
                radiusFillColor(ContextCompat.getColor(it, R.color.fin_mop_plugins_color_location_radius_fill))
            }
            activity?.let {
                myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(it.resources, R.drawable.fin_mop_plugins_map_location_marker)))
            }
        }
    }
    val myLocationStyle: MyLocationStyle by myLocationStyleRef

    /**
     * Sets the logo position first, then applies settings and registers the map listeners each
     * time a view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLogoPosition()
        applyMapSettings(view.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Location is turned off with the view so the location-change listener stops writing
        // myLocation.
        setMyLocationEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    /**
     * Clears the main-thread handler's pending callbacks and messages only if the handler was ever
     * created. It then destroys the cluster manager before the SDK's own teardown.
     */
    override fun destroy() {
        if (handlerRef.isInitialized()) {
            handler.removeCallbacksAndMessages(null)
        }
        clusterManager?.destroy()
        super.destroy()
    }

    /**
     * Each value comes from params.setting first, then the top-level params field, then a default.
     * For example, setting.rotate null and rotate 90 gives bearing convertRotate(90). With no
     * scale the zoom is 16. Tilt defaults to 0, overlooking and rotate gestures default to off,
     * zoom and scroll gestures default to on, and zoom controls are always off.
     */
    fun buildMapOptions(context: Context, params: MapParams): AMapOptions {
        val options = AMapOptions()
        val rotate = MapUtils.convertRotate(params.setting?.rotate ?: params.rotate ?: 0f)
        val skew = params.setting?.skew ?: params.skew ?: 0f
        options.camera(
            CameraPosition.Builder()
                .target(com.amap.api.maps.model.LatLng(params.latitude!!, params.longitude!!))
                .zoom(params.scale ?: 16f)
                .bearing(rotate)
                .tilt(skew)
                .build()
        )
        val enableOverlooking = params.setting?.enableOverlooking ?: params.enableOverlooking ?: false
        val enableZoom = params.setting?.enableZoom ?: params.enableZoom ?: true
        val enableScroll = params.setting?.enableScroll ?: params.enableScroll ?: true
        val enableRotate = params.setting?.enableRotate ?: params.enableRotate ?: false
        options.tiltGesturesEnabled(enableOverlooking)
            .zoomGesturesEnabled(enableZoom)
            .zoomControlsEnabled(false)
            .scrollGesturesEnabled(enableScroll)
            .rotateGesturesEnabled(enableRotate)
        return options
    }

    /**
     * Registers three click listeners: markers outside clustering, single clustered items, and
     * whole clusters. Each returns true, so the click counts as handled.
     */
    override fun initClusterManager(context: Context) {
        val clusterManager = AMapClusterManager(context, this)
        this.clusterManager = clusterManager
        super.initClusterManager(context)
        clusterManager.setOnMarkerClickListener(object : ClusterManager.OnMarkerClickListener<Marker> {
            override fun onMarkerClick(marker: Marker): Boolean {
                // The my-location marker is recognised by comparing its first icon with the
                // style's icon. A tap on it reports the location and opens no info window.
                val myLocationIcon = map.myLocationStyle?.myLocationIcon
                if (myLocationIcon != null && marker.icons.firstOrNull() == myLocationIcon) {
                    marker.options.position.let {
                        MapAnalytics.notifyMyLocationTap(host, mapParams.mapId, it.longitude, it.latitude)
                    }
                    FLog.d("AMapFragment", "点击我的位置marker")
                    return true
                }
                FLog.d("AMapFragment", "点击不参与聚合的marker")
                toggleInfoWindow(marker)
                return true
            }
        })
        clusterManager.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<Marker> {
            override fun onClusterItemClick(marker: Marker): Boolean {
                FLog.d("AMapFragment", "点击参与聚合的单个marker")
                toggleInfoWindow(marker)
                return true
            }
        })
        clusterManager.setOnClusterClickListener(object : ClusterManager.OnClusterClickListener<Marker, MyClusterItem> {
            override fun onClusterClick(marker: Marker, cluster: Cluster<MyClusterItem>): Boolean {
                FLog.d("AMapFragment", "点击聚合族marker")
                // With clustering on, a tap zooms into the cluster. Otherwise the info window is
                // toggled without a separate marker-tap report. Either way the cluster tap is
                // reported with the marker's hashCode as its id, which is the same value
                // setMarkers matches against clusterId.
                if (isClusterEnabled) {
                    zoomToCluster(cluster)
                } else {
                    toggleInfoWindow(marker, false)
                }
                MapAnalytics.notifyClusterTap(host, mapParams.mapId, marker.hashCode().toLong(), cluster.position, cluster.items.map { it.model.id })

                return true
            }
        })
    }

    /**
     * Fits the camera to the bounds of every item in the cluster with 20 dp padding, animated over
     * 400 ms. The update is skipped if the fragment has no context when it runs.
     */
    override fun zoomToCluster(cluster: Cluster<MyClusterItem>) {
        postUpdateCamera {
            val context = context ?: return@postUpdateCamera
            FLog.d("AMapFragment", "聚合族marker散开")
            val builder = LatLngBounds.Builder()
            cluster.items.forEach { item ->
                builder.include(com.amap.api.maps.model.LatLng(item.position.latitude, item.position.longitude))
            }
            val bounds = builder.build()
            val update = CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dp2px(context, 20))
            map.animateCamera(update, 400, null)
        }
    }

    //切换marker信息框显示状态
    private fun toggleInfoWindow(marker: Marker, reportModal: Boolean = true) {
        // Returns without any report if the AMap marker cannot be mapped back to a model marker.
        val m = MapUtils.toMarker(MapProvider.AMAP, marker) ?: return
        // The native info window is used only when shouldDisplayCallout is false.
        if (!MapUtils.shouldDisplayCallout(m)) {
            val showing = marker.isInfoWindowShown
            // keepShow is true when display is "ALWAYS". A customCallout display, when present,
            // overrides the callout value. Example: callout "ALWAYS" with a customCallout holding
            // any other value gives false, so a second tap hides the window.
            var keepShow = m.callout?.display?.let { it == "ALWAYS" } ?: false
            m.customCallout?.display?.let { keepShow = it == "ALWAYS" }
            when {
                showing && !keepShow -> marker.hideInfoWindow()
                // The window opens only if there is something to show: a custom callout, a callout
                // or a title. Otherwise, or when it is showing and keepShow is true, nothing
                // changes.
                !showing && (m.customCallout != null || m.callout != null || m.title != null) -> marker.showInfoWindow()
                else -> {
                }
            }
        }
        if (reportModal) {
            MapAnalytics.notifyMarkerTap(host, mapParams.mapId, MapUtils.getMarkerId(MapProvider.AMAP, marker))
        }
    }

    override fun refreshMap() {
        map.runOnDrawFrame()
    }

    override fun getMapType(): MapProvider = MapProvider.AMAP

    /**
     * Used by getRotate so it returns 0 instead of reading the camera before a map exists.
     */
    override fun isMapReady(): Boolean = map != null

    override fun getRotate(): Float {
        if (!isMapReady()) {
            return 0f
        }
        return MapUtils.convertRotate(map.cameraPosition.bearing)
    }

    override fun setMapType(isSatellite: Boolean) {
        // This and the following setters compare with the current value first and call the SDK
        // only when the value changes.
        val mapType = if (isSatellite) AMap.MAP_TYPE_SATELLITE else AMap.MAP_TYPE_NORMAL

        if (map.mapType != mapType) {
            map.mapType = mapType
        }
    }

    override fun setTrafficEnabled(enableTraffic: Boolean) {
        if (map.isTrafficEnabled != enableTraffic) {
            map.isTrafficEnabled = enableTraffic
        }
    }

    override fun setPoiEnabled(enablePoi: Boolean) {
        map.showMapText(enablePoi)
    }

    override fun setBuildingsEnabled(enableBuilding: Boolean) {
        map.showBuildings(enableBuilding)
    }

    override fun setRotateGestures(rotateGesture: Boolean) {
        if (map.uiSettings.isRotateGesturesEnabled != rotateGesture) {
            map.uiSettings.isRotateGesturesEnabled = rotateGesture
        }
    }

    override fun setTiltGestures(tiltGestures: Boolean) {
        if (map.uiSettings.isTiltGesturesEnabled != tiltGestures) {
            map.uiSettings.isTiltGesturesEnabled = tiltGestures
        }
    }

    override fun setScrollGestures(scrollGestures: Boolean) {
        if (map.uiSettings.isScrollGesturesEnabled != scrollGestures) {
            map.uiSettings.isScrollGesturesEnabled = scrollGestures
        }
    }

    override fun setCompassEnabled(isCompassEnabled: Boolean) {
        if (map.uiSettings.isCompassEnabled != isCompassEnabled) {
            map.uiSettings.isCompassEnabled = isCompassEnabled
        }
    }

    override fun setScaleControlsEnabled(isScaleControlsEnabled: Boolean) {
        if (map.uiSettings.isScaleControlsEnabled != isScaleControlsEnabled) {
            map.uiSettings.isScaleControlsEnabled = isScaleControlsEnabled
        }
    }

    /**
     * The level is clamped to 3..20, so 25 becomes 20 and 1 becomes 3, before the
     * compare-then-set.
     */
    override fun setMaxZoom(maxZoomLevel: Float) {
        var level = maxZoomLevel
        if (level < 3f) {
            level = 3f
        }
        if (level > 20f) {
            level = 20f
        }
        if (map.maxZoomLevel != level) {
            map.maxZoomLevel = level
        }
    }

    /**
     * Uses the same 3..20 clamp as setMaxZoom.
     */
    override fun setMinZoom(minZoomLevel: Float) {
        var level = minZoomLevel
        if (level < 3f) {
            level = 3f
        }
        if (level > 20f) {
            level = 20f
        }
        if (map.minZoomLevel != level) {
            map.minZoomLevel = level
        }
    }

    override fun setZoomGestures(enableZoomGesture: Boolean) {
        if (map.uiSettings.isZoomGesturesEnabled != enableZoomGesture) {
            map.uiSettings.isZoomGesturesEnabled = enableZoomGesture
        }
    }

    /**
     * Does nothing when detached, since the style needs a context. The listener ignores fixes
     * where either coordinate is exactly 0.0, so myLocation keeps the last fix with no zero
     * coordinate. Disabling clears myLocation and the listener.
     */
    override fun setMyLocationEnabled(myLocationEnabled: Boolean) {
        if (context == null) {
            return
        }
        if (myLocationEnabled) {
            map.setOnMyLocationChangeListener {
                if (it.latitude != 0.0 && it.longitude != 0.0) {
                    myLocation = LatLng(it.latitude, it.longitude)
                }
            }
            map.myLocationStyle = myLocationStyle
            map.isMyLocationEnabled = true
        } else {
            myLocation = null
            map.setOnMyLocationChangeListener(null)
            map.isMyLocationEnabled = false
        }
    }

    override fun includePoints(points: List<LatLng>) = MapBoundsUtils.includePoints(mapContext, points)

    /**
     * Does nothing when all arguments are null. scale is clamped to 3..20 and rotate goes through
     * convertRotate. When all four parts are given, a single animated camera update is posted.
     * Otherwise, position with scale becomes one newLatLngZoom animation, position alone becomes
     * an instant move, and each remaining part gets its own 400 ms animation. Example: scale 25
     * and rotate 90 only posts zoomTo(20) and then changeBearing(convertRotate(90)).
     */
    override fun trySetSync(longitude: Double?, latitude: Double?, scale: Float?, rotate: Float?, skew: Float?) {
        val hasPosition = latitude != null || longitude != null
        val hasScale = scale != null
        val hasRotate = rotate != null
        val hasSkew = skew != null
        if (!hasPosition && !hasScale && !hasRotate && !hasSkew) {
            return
        }
        var zoom: Float? = null
        var bearing: Float? = null
        if (rotate != null) {
            bearing = MapUtils.convertRotate(rotate)
        }
        if (scale != null) {
            val level = if (scale < 3f) 3f else scale
            zoom = if (level > 20f) 20f else level
        }
        // Only one coordinate given is logged but not rejected. The missing one is taken from the
        // current camera target.
        if (latitude != null && longitude == null || latitude == null && longitude != null) {
            Log.e("AMapFragment", "trySetSync latitude/longitude should not be null! latitude:$latitude longitude:$longitude")
        }
        // 参数齐全时一次性更新整个镜头
        if (hasPosition && hasScale && hasRotate && hasSkew) {
            postUpdateCamera {
                // The target is lazy, so cameraPosition is read only when one coordinate is
                // missing.
                val target by lazy { map.cameraPosition.target }
                val latLng = com.amap.api.maps.model.LatLng(latitude ?: target.latitude, longitude ?: target.longitude)
                val update = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, zoom!!, skew!!, bearing!!))
                map.animateCamera(update, 400, null)
            }
            return
        }
        val positionWithZoom = if (hasPosition && hasScale) {
            postUpdateCamera {
                val target by lazy { map.cameraPosition.target }
                val latLng = com.amap.api.maps.model.LatLng(latitude ?: target.latitude, longitude ?: target.longitude)
                val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom!!)
                map.animateCamera(update, 400, null)
            }
            true
        } else {
            false
        }
        if (hasPosition && !positionWithZoom) {
            postUpdateCamera(false) {
                val target by lazy { map.cameraPosition.target }
                val update = CameraUpdateFactory.changeLatLng(
                    com.amap.api.maps.model.LatLng(latitude ?: target.latitude, longitude ?: target.longitude)
                )
                map.moveCamera(update)
            }
        }
        if (hasScale && !positionWithZoom) {
            postUpdateCamera {
                val update = CameraUpdateFactory.zoomTo(zoom!!)
                map.animateCamera(update, 400, null)
            }
        }
        if (hasRotate) {
            postUpdateCamera {
                val update = CameraUpdateFactory.changeBearing(bearing!!)
                map.animateCamera(update, 400, null)
            }
        }
        if (hasSkew) {
            postUpdateCamera {
                val update = CameraUpdateFactory.changeTilt(skew!!)
                map.animateCamera(update, 400, null)
            }
        }
    }

    /**
     * Reports the finished camera state: converted rotation, tilt, zoom, centre and the southwest
     * and northeast corners of the visible region. The false flag separates it from the
     * change-start report sent in onCameraChange.
     */
    fun reportCameraPosition(position: CameraPosition) {
        val rotate = MapUtils.convertRotate(position.bearing)
        val target = position.target
        val latLngBounds = map.projection.visibleRegion.latLngBounds
        val southwest = latLngBounds.southwest
        val northeast = latLngBounds.northeast
        MapAnalytics.notifyRegionChange(
            host, mapParams.mapId, false, null, rotate, position.tilt, position.zoom,
            target.longitude, target.latitude, southwest.longitude, southwest.latitude,
            northeast.longitude, northeast.latitude
        )
    }

    /**
     * Clearing removes the old polygons from both the map and the list, even when the fragment has
     * no context. New polygons are then added only with a context. Entries that are null or have
     * null points are skipped. A stroke width defaults to 3, clamps negatives to 0 and is
     * converted from dp.
     */
    override fun setPolygons(polygons: List<Polygon?>, clear: Boolean) {
        if (clear) {
            this.polygons.forEach { it.remove() }
            this.polygons.clear()
        }
        val context = context ?: return
        polygons.forEach { p ->
            if (p?.points == null) return@forEach
            val strokeWidth = Math.max(p.strokeWidth ?: 3f, 0f)
            val polygonOptions = PolygonOptions()
                .addAll(p.points!!.map { com.amap.api.maps.model.LatLng(it.latitude, it.longitude) })
                .lineJoinType(AMapPara.LineJoinType.LineJoinRound)
                .strokeWidth(DensityUtils.dp2px(context, strokeWidth))
                .strokeColor(ColorUtils.parseColor(p.strokeColor, 0xFF333333))
                .fillColor(ColorUtils.parseColor(p.fillColor, 0x00000000))
                .let { options ->
                    OverlayOptionsHelper.applyLevel(options, p.zIndex, p.level)
                }
            this.polygons.add(map.addPolygon(polygonOptions))
        }
    }

    /**
     * Each polyline is built in addPolyline2, which skips null entries or entries without points,
     * and skips all of them when there is no context.
     */
    override fun setPolylines(polylines: List<Polyline?>, clear: Boolean) {
        if (clear) {
            this.polylines.forEach { it.remove() }
            this.polylines.clear()
        }
        polylines.forEach {
            addPolyline2(it)
        }
    }

    /**
     * Null circles are skipped. The stroke width defaults to 3 and clamps negatives to 0, and is
     * passed without the dp conversion that polygons and polylines get. The radius goes through
     * unchanged.
     */
    override fun setCircles(circles: List<Circle?>, clear: Boolean) {
        if (clear) {
            this.circles.forEach { it.remove() }
            this.circles.clear()
        }
        circles.forEach {
            if (it == null) return@forEach
            val strokeWidth = Math.max(it.strokeWidth ?: 3f, 0f)
            val circleOptions = CircleOptions()
                .center(com.amap.api.maps.model.LatLng(it.latitude, it.longitude))
                .strokeColor(ColorUtils.parseColor(it.color, 0xFF333333))
                .fillColor(ColorUtils.parseColor(it.fillColor, 0x00000000))
                .radius(it.radius)
                .strokeWidth(strokeWidth)
                .let { options ->
                    OverlayOptionsHelper.applyLevel(options, null, it.level)
                }
            this.circles.add(map.addCircle(circleOptions))
        }
    }

    /**
     * Clearing nulls mapParams.markers, which opens the load gate, removes plain markers, and
     * clears and re-runs clustering only when the cluster manager holds items. The remaining
     * markers are then split three ways. Example with clustering active: [A(clusterId 5),
     * B(joinCluster), C] updates the cluster marker whose hashCode is 5 from A, sends B to
     * addClusterMarkers and adds C as a plain marker. With clustering disabled, clusterItems stays
     * null and A is added as a plain marker.
     */
    override fun setMarkers(markers: List<com.syvonix.mop.plugins.maps.map.model.Marker?>?, clear: Boolean) {
        if (clear) {
            mapParams.markers = null
            this.markers.forEach { it.remove() }
            this.markers.clear()
            clusterManager?.let { clusterManager ->
                val allItems = clusterManager.algorithm.items
                if (allItems.isNotEmpty()) {
                    clusterManager.clearItems()
                    clusterManager.cluster()
                }
            }
        }
        // Runs after clearing, so setMarkers(null, true) only clears.
        if (markers.isNullOrEmpty()) {
            return
        }
        // Initial markers are still waiting for map load, so these markers are queued for the load
        // listener to merge instead of being drawn now.
        if (mapParams.markers != null) {
            waitingAddMarkersFromApi.addAll(markers)
            return
        }
        var clusterItems: List<com.syvonix.mop.plugins.maps.map.model.Marker?>? = null
        clusterManager?.takeIf { !it.isClusteringDisabled() }?.let { clusterManager ->
            clusterItems = markers.filter { it?.clusterId != null }
            clusterItems?.forEach { item ->
                clusterManager.clusterMarkerCollection.markers.asSequence()
                    .find { item?.clusterId == it.hashCode().toLong() }
                    ?.let {
                        // A model marker whose clusterId matches no cluster marker is dropped here
                        // and is not added as a plain marker either.
                        MarkerUtils.updateClusterMarker(this, item!!, it)
                    }
            }
        }
        val needReAddClusterMarkers = ArrayList<com.syvonix.mop.plugins.maps.map.model.Marker>()
        markers.forEach {
            if (it != null && it.joinCluster) {
                needReAddClusterMarkers.add(it)
            }
        }
        val normals = markers.toMutableList().also { list ->
            clusterItems?.let { list.removeAll(it) }
            list.removeAll(needReAddClusterMarkers)
        }
        normals.forEach {
            if (it != null) {
                addMarker(it)
            }
        }
        if (needReAddClusterMarkers.isNotEmpty()) {
            addClusterMarkers(needReAddClusterMarkers)
        }
    }

    /**
     * Passes the model to removeMarkers before creating the AMap marker. The new marker is tracked
     * in markers so a later clear removes it.
     */
    fun addMarker(marker: com.syvonix.mop.plugins.maps.map.model.Marker): Marker {
        removeMarkers(listOf(marker))
        val amapMarker = MarkerUtils.createMarker(this, marker)
        markers.add(amapMarker)
        return amapMarker
    }

    /**
     * 应用地图初始参数并注册地图事件监听
     */
    override fun applyMapSettings(context: Context) {
        super.applyMapSettings(context)
        val mapParams = mapParams
        map.apply {
            // Night mode applies only when the host config asks for dark mode and the device is in
            // dark mode. The satellite check later in this block runs after it, so satellite wins
            // when both apply.
            if (host?.appConfig?.darkMode == true && MapSupportChecker.isDarkMode(context)) {
                mapType = AMap.MAP_TYPE_NIGHT
            }
            // Both zoom limits use the same 3..20 clamp as setMinZoom and setMaxZoom. The defaults
            // are 3 and 20.
            var minScale = mapParams.minScale ?: 3f
            if (minScale < 3f) {
                minScale = 3f
            }
            setMinZoomLevel(if (minScale > 20f) 20f else minScale)
            var maxScale = mapParams.maxScale ?: 20f
            if (maxScale < 3f) {
                maxScale = 3f
            }
            setMaxZoomLevel(if (maxScale > 20f) 20f else maxScale)
            isTrafficEnabled = mapParams.setting?.enableTraffic ?: mapParams.enableTraffic ?: false
            showBuildings(mapParams.enableBuilding ?: true)
            uiSettings.isCompassEnabled = mapParams.setting?.showCompass ?: mapParams.showCompass ?: false
            uiSettings.isScaleControlsEnabled = mapParams.setting?.showScale ?: mapParams.showScale ?: false
            // Calls this fragment's setMyLocationEnabled rather than the AMap property, so the
            // style and the location listener are set up too.
            this@AMapFragment.setMyLocationEnabled(mapParams.setting?.showLocation ?: mapParams.showLocation ?: false)
            mapParams.circles?.let { setCircles(it, true) }
            mapParams.polygons?.let { setPolygons(it, true) }
            mapParams.polyline?.let { setPolylines(it, true) }

            //设置卫星图层
            val isSatellite: Boolean = mapParams.setting?.enableSatellite ?: mapParams.enableSatellite ?: false
            //POI 标注显示
            val isShowPOIs: Boolean = mapParams.enablePoi ?: true

            if (isSatellite) {
                mapType = AMap.MAP_TYPE_SATELLITE
            }
            if (!isShowPOIs) {
                showMapText(false)
            }

            // The initial includePoints are applied right away, before the map has loaded.
            mapParams.includePoints?.let {
                MapBoundsUtils.includePoints(mapContext, it)
            }
            setOnMapLoadedListener {
                this@AMapFragment.isMapLoaded = true
                // Merges the initial markers with the queued ones and drops queued removals.
                // Example: params markers [1, 2], queued adds [3], queued removals [2] gives
                // setMarkers([1, 3], true). mapParams.markers is nulled first so that this
                // setMarkers call is not queued again.
                mapParams.markers?.let { markers ->
                    mapParams.markers = null
                    val newMarkers = markers.plus(waitingAddMarkersFromApi)
                        .filterNotNull()
                        .filter {
                            !waitingRemoveMarkersFromApi.contains(it.id)
                        }
                        .apply {
                            waitingAddMarkersFromApi.clear()
                            waitingRemoveMarkersFromApi.clear()
                        }
                    setMarkers(newMarkers, true)
                }
                // Camera moves the host asked for before the map loaded run now, in order.
                overlays?.forEach {
                    trySetSync(it.longitude, it.latitude, it.scale, it.rotate, it.skew)
                    it.includePoints?.let { points -> MapBoundsUtils.includePoints(mapContext, points) }
                }
                // Cleared so the queued camera moves run only once.
                overlays = null
                MapAnalytics.notifyMapLoaded(host, mapParams.mapId)
            }
            setOnMapClickListener {
                MapAnalytics.notifyMapTap(host, mapParams.mapId, it.longitude, it.latitude)
            }
            setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                // Only the first onCameraChange after a finish sends the region-change start
                // event. onCameraChangeFinish resets the flag, reports the final position and lets
                // the cluster manager recluster.
                private var canReport = true
                override fun onCameraChangeFinish(position: CameraPosition) {
                    canReport = true
                    reportCameraPosition(position)
                    clusterManager?.onCameraIdle()
                }

                override fun onCameraChange(position: CameraPosition?) {
                    if (canReport) {
                        canReport = false
                        MapAnalytics.notifyRegionChange(host, mapParams.mapId, true)
                    }
                }
            })

            setOnPOIClickListener {
                val latLng = it.coordinate
                MapAnalytics.notifyPoiTap(host, mapParams.mapId, it.name, latLng.longitude, latLng.latitude)
            }
        }
    }

    /**
     * 0, 1 and 2 map to bottom left, centre and right. Any other value leaves the logo where it
     * is.
     */
    override fun setLogoPosition(position: Int) {
        map.apply {
            when (position) {
                0 -> {
                    uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT)
                }
                1 -> {
                    uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER)
                }
                2 -> {
                    uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT)
                }
            }
        }
    }

    /**
     * Collects plain markers, unclustered items and, when clustering is active, cluster markers.
     * Markers using the native info window are hidden and shown again when they are open and have
     * a custom callout, which redraws the callout. The other markers are rebuilt through
     * updateMarker.
     */
    override fun updateCustomCalloutCovers(params: List<CustomCalloutCoverParams>) {
        super.updateCustomCalloutCovers(params)
        val allMarkers = mutableListOf<Marker>().also {
            it.addAll(markers)
            clusterManager?.let { clusterManager ->
                it.addAll(clusterManager.markerCollection.markers)
                if (!clusterManager.isClusteringDisabled()) {
                    it.addAll(clusterManager.clusterMarkerCollection.markers)
                }
            }
        }
        allMarkers.forEach { m ->
            MapUtils.toMarker(MapProvider.AMAP, m)?.let {
                if (!MapUtils.shouldDisplayCallout(it)) {
                    if (m.isInfoWindowShown && it.customCallout != null) {
                        m.hideInfoWindow()
                        m.showInfoWindow()
                    }
                } else {
                    MarkerUtils.updateMarker(this, it, m)
                }
            }
        }
    }

    private fun addPolyline2(polyline: Polyline?) {
        val points = polyline?.points ?: return
        val context = context ?: return

        // Declared before the add so that the asynchronous icon callback can push the texture onto
        // the polyline after it exists.
        var added: com.amap.api.maps.model.Polyline? = null
        // The width defaults to 3, clamps negatives to 0 and is converted from dp. The footprint
        // gap is 90 dp.
        val width = Math.max(polyline.width ?: 3f, 0f)
        val options = PolylineOptions()
        options.setPoints(points.map { com.amap.api.maps.model.LatLng(it.latitude, it.longitude) })
        val polylineOptions = options.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            .lineCapType(PolylineOptions.LineCapType.LineCapRound)
            .color(ColorUtils.parseColor(polyline.color, 0xFF333333))
            .width(DensityUtils.dp2px(context, width))
            .setDottedLine(polyline.dottedLine)
        OverlayOptionsHelper.applyLevel(polylineOptions, null, polyline.level)
            .setFootPrintGap(DensityUtils.dp2px(context, 90).toFloat())

        polyline.colorList?.let {
            options.colorValues(it.map { color -> ColorUtils.parseColor(color, 0xFF333333) })
        }

        // A colour list with a single entry is also set as the plain colour.
        if (options.colorValues != null && options.colorValues.size == 1) {
            options.color(options.colorValues.first())
        }
        if (polyline.arrowLine) {
            val iconUrl = polyline.arrowIconPath
            // Network URLs load asynchronously. If the load succeeds before addPolyline, the
            // texture is already on the options. If it succeeds later, setOptions applies it. If
            // it fails, no texture is set.
            if (URLUtil.isNetworkUrl(iconUrl)) {
                //在线图片
                ImageLoader.get(context).load(iconUrl, object : BitmapCallback {
                    override fun onLoadSuccess(bitmap: Bitmap) {
                        options.setFootPrintTexture(BitmapDescriptorFactory.fromBitmap(bitmap))
                        added?.setOptions(options)
                    }

                    override fun onLoadFailure() {
                    }
                })
            } else {
                // A non-network path is resolved through the host's app config. An empty path or a
                // failed resolution falls back to the bundled footprint image.
                val url = if (iconUrl.isNullOrEmpty()) {
                    null
                } else {
                    host?.appConfig?.getLocalFileAbsolutePath(context, iconUrl)
                }
                if (url.isNullOrEmpty()) {
                    // 默认纹理图片
                    options.setFootPrintTexture(BitmapDescriptorFactory.fromResource(R.drawable.fin_mop_plugins_map_line_foot_print))
                } else {
                    // 读取本地文件的纹理图片
                    options.setFootPrintTexture(BitmapDescriptorFactory.fromPath(url))
                }
            }
        }
        // Tracked in polylines so a clearing setPolylines can remove it.
        added = map.addPolyline(options)
        polylines.add(added)
    }
}
