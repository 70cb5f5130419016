/*
 * Shows a Baidu map inside an applet page by implementing MapContract on top of
 * SupportMapFragment. Factory.create sets the SDK privacy flags, initializes the SDK and packs the
 * MapParams and an optional Surface into the arguments. onCreateView then builds a configured
 * TextureMapView, swaps it into the superclass by reflection, sets the first camera and, when a
 * surface was given, sends GL output to that surface. onViewCreated applies settings, overlays and
 * listeners, and those listeners report taps, region changes and location taps through
 * MapAnalytics. Applet scale becomes Baidu zoom by clamping to 3..20 and adding one, and reported
 * zoom has one subtracted again. Created overlays are kept in lists so that replace calls can
 * remove them.
 */
package com.syvonix.mop.plugins.maps.map.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.SupportMapFragment
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.platform.comapi.map.MapTextureView
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.host.findHostFromParent
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.map.model.CustomCalloutCoverParams
import com.syvonix.lib.applet.widget.OnDrawListenLayout
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.location.LocationSdkUtils
import com.syvonix.mop.plugins.maps.map.MapContract
import com.syvonix.mop.plugins.maps.map.cluster.core.BaiduClusterManager
import com.syvonix.mop.plugins.maps.map.cluster.core.Cluster
import com.syvonix.mop.plugins.maps.map.cluster.core.ClusterManager
import com.syvonix.mop.plugins.maps.map.event.MapAnalytics
import com.syvonix.mop.plugins.maps.map.marker.addInfoWindow
import com.syvonix.mop.plugins.maps.map.marker.addMarker
import com.syvonix.mop.plugins.maps.map.marker.refreshIcon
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
import java.util.Locale
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import kotlin.math.max
import kotlin.math.min

/**
 * 百度地图
 * 实现interface MapContract
 * 继承com.baidu.mapapi.map.SupportMapFragment
 */
class BaiduMapFragment : SupportMapFragment(), MapContract {

    override val logTag: String = "BaiduMapFragment"

    /**
     * Resolved lazily from the view hierarchy and cached only once found, so it stays null before
     * the view exists or when no host is found above it.
     */
    override var host: Host? = null
        get() = field ?: view?.findHostFromParent()?.also { field = it }
    /**
     * Stays null until initClusterManager assigns a BaiduClusterManager, so every use goes through
     * a safe call.
     */
    override var clusterManager: ClusterManager<MyClusterItem, Marker, MarkerOptions>? = null
    /**
     * Created by startLocation and stopped and cleared when the location layer is disabled, so at
     * most one client is held at a time.
     */
    private var locationClient: LocationClient? = null
    /**
     * Holds the last accepted fix (locType 61, 66 or 161) and is cleared when location is
     * disabled; taps on the location dot are not reported while it is null.
     */
    override var myLocation: LatLng? = null
    override var customCalloutCoverParams: List<CustomCalloutCoverParams>? = null
    override var isMapLoaded: Boolean = false
    override var isLocked = false

    /**
     * Read from the "params" argument that Factory.create stores; the `!!` throws if the fragment
     * was built without that argument.
     */
    override val mapParams: MapParams by lazy {
        arguments!!.getParcelable<MapParams>("params")!!
    }

    /**
     * Needs an attached activity when first read, since `activity!!` throws otherwise.
     */
    override val mapContext: MapController by lazy {
        MapController(activity!!, mapParams.mapId, this, null, null)
    }
    /**
     * Holds only the SDK markers added directly by addMarker; clustered markers live in the
     * cluster manager and are added to this list only in updateCustomCalloutCovers' local copy.
     */
    override val markers: MutableList<Marker> by lazy { mutableListOf<Marker>() }
    override val polylines: MutableList<com.baidu.mapapi.map.Polyline> by lazy { mutableListOf<com.baidu.mapapi.map.Polyline>() }
    override val circles: MutableList<com.baidu.mapapi.map.Circle> by lazy { mutableListOf<com.baidu.mapapi.map.Circle>() }
    override val polygons: MutableList<com.baidu.mapapi.map.Polygon> by lazy { mutableListOf<com.baidu.mapapi.map.Polygon>() }
    override val waitingAddMarkersFromApi: MutableList<com.syvonix.mop.plugins.maps.map.model.Marker> by lazy {
        mutableListOf<com.syvonix.mop.plugins.maps.map.model.Marker>()
    }
    override val waitingRemoveMarkersFromApi: MutableList<Long> by lazy { mutableListOf<Long>() }
    /**
     * Kept as a separate Lazy so destroy() can check isInitialized() without creating a Handler
     * just to clear it.
     */
    private val handlerLazy = lazy { Handler() }
    override val handler: Handler by handlerLazy
    /**
     * In this class it is read only by the map-loaded callback, which applies each entry to the
     * camera and then sets it to null.
     */
    override var overlays: List<MapContract.MapOverlayData>? = null

    override var updateTime = 0L

    var isReady = false
    /**
     * When false, a tap on a cluster is still reported but does not zoom into it.
     */
    override var isClusterEnabled = true

    /**
     * getRotate uses this to avoid reading the map status before the superclass exposes a
     * BaiduMap.
     */
    override fun isMapReady(): Boolean = baiduMap != null

    override fun getMapType(): MapProvider {
        return MapProvider.BAIDU
    }

    /**
     * Returns silently without a context. Without the Baidu location SDK, enabling only logs and
     * toasts an error and disabling does nothing. Enabling turns on the location layer and
     * restarts the location client, while disabling stops the client, forgets myLocation and hides
     * the layer. Both applyMapSettings and onDestroyView call this.
     */
    override fun setMyLocationEnabled(enabled: Boolean) {
        context ?: return
        if (!LocationSdkUtils.isBaiduLocationSdkIntegrated()) {
            if (enabled) {
                Log.e("BaiduMapFragment", "显示当前定位点请先集成百度定位SDK！")
                Toast.makeText(context, "显示当前定位点请先集成百度定位SDK！", Toast.LENGTH_LONG).show()
            }
            return
        }
        if (enabled) {
            baiduMap.setMyLocationEnabled(true)
            // The default configuration is installed only when none exists, so an icon set earlier
            // through setLocationIcon is not replaced.
            if (baiduMap.locationConfiguration == null) {
                setLocationIcon(null)
            }
            startLocation()
        } else {
            locationClient?.stop()
            locationClient = null
            myLocation = null
            baiduMap.setMyLocationEnabled(false)
        }
    }

    /**
     * Scales the given bitmap to 85% (for example 100x60 becomes 85x51) and recycles the original,
     * so the caller must not use it afterwards. A null bitmap passes a null descriptor. The
     * configuration has a null mode, direction enabled, the accuracy circle filled from a color
     * resource, and a stroke color of 0.
     */
    fun setLocationIcon(bitmap: Bitmap?) {
        val model = context ?: return
        var descriptor: BitmapDescriptor? = null
        if (bitmap != null) {
            val widthZoom = 0.85F
            val heightZoom = 0.85F
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * widthZoom).toInt(),
                (bitmap.height * heightZoom).toInt(),
                true
            )
            bitmap.recycle()
            descriptor = BitmapDescriptorFactory
                .fromBitmap(scaledBitmap)
        }
        val config = MyLocationConfiguration(
            null,
            true,
            descriptor,
            ContextCompat.getColor(model, R.color.fin_mop_plugins_color_location_radius_fill),
            0
        )
        baiduMap.setMyLocationConfiguration(config)
    }

    /**
     * Values 0, 1 and 2 select the left, center and right bottom positions; any other value leaves
     * the logo where it is.
     */
    override fun setLogoPosition(position: Int) {
        when (position) {
            0 -> mapView.setLogoPosition(LogoPosition.logoPostionleftBottom)
            1 -> mapView.setLogoPosition(LogoPosition.logoPostionCenterBottom)
            2 -> mapView.setLogoPosition(LogoPosition.logoPostionRightBottom)
        }
    }

    /**
     * This setter, like the others below, writes to the SDK only when the value differs from the
     * current one.
     */
    override fun setTiltGestures(enabled: Boolean) {
        if (baiduMap.uiSettings.isOverlookingGesturesEnabled != enabled) {
            baiduMap.uiSettings.isOverlookingGesturesEnabled = enabled
        }
    }

    override fun setZoomGestures(enabled: Boolean) {
        if (baiduMap.uiSettings.isZoomGesturesEnabled != enabled) {
            baiduMap.uiSettings.isZoomGesturesEnabled = enabled
        }
        // Double-tap and two-finger-tap zoom always follow the flag, even when the main
        // zoom-gesture flag already matched.
        baiduMap.uiSettings.setDoubleClickZoomEnabled(enabled)
        baiduMap.uiSettings.setTwoTouchClickZoomEnabled(enabled)
    }

    /**
     * Clamps to 3..20 and then adds one, so 2 becomes 4, 15 becomes 16 and 25 becomes 21. The
     * current maximum zoom is kept.
     */
    override fun setMinZoom(minZoom: Float) {
        // Baidu zoom levels are one above the applet scale
        val newMinZoom = (min(
            (max(minZoom, 3f)),
            20f
        )) + 1f
        if (baiduMap.minZoomLevel != newMinZoom) {
            baiduMap.setMaxAndMinZoomLevel(baiduMap.maxZoomLevel, newMinZoom)
        }
    }

    /**
     * Uses the same mapping as setMinZoom, so 18 becomes 19. The current minimum zoom is kept.
     */
    override fun setMaxZoom(maxZoom: Float) {
        // Baidu zoom levels are one above the applet scale
        val newMaxZoom = (min(
            (max(maxZoom, 3f)),
            20f
        )) + 1f
        if (baiduMap.maxZoomLevel != newMaxZoom) {
            baiduMap.setMaxAndMinZoomLevel(newMaxZoom, baiduMap.minZoomLevel)
        }
    }

    override fun setScaleControlsEnabled(enabled: Boolean) {
        mapView.showScaleControl(enabled)
    }

    override fun setScrollGestures(enabled: Boolean) {
        if (baiduMap.uiSettings.isScrollGesturesEnabled != enabled) {
            baiduMap.uiSettings.isScrollGesturesEnabled = enabled
        }
    }

    override fun setBuildingsEnabled(enabled: Boolean) {
        // After the toggle, the current map status is applied again unchanged; this step is
        // skipped when mapStatus is null.
        if (baiduMap.isBuildingsEnabled != enabled) {
            baiduMap.setBuildingsEnabled(enabled)
            baiduMap.mapStatus?.let {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(it))
            }
        }
    }

    override fun setRotateGestures(enabled: Boolean) {
        if (baiduMap.uiSettings.isRotateGesturesEnabled != enabled) {
            baiduMap.uiSettings.isRotateGesturesEnabled = enabled
        }
    }

    override fun setMapType(satellite: Boolean) {
        val mapType = if (satellite) BaiduMap.MAP_TYPE_SATELLITE else BaiduMap.MAP_TYPE_NORMAL
        if (baiduMap.mapType != mapType) {
            baiduMap.mapType = mapType
        }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        if (baiduMap.isTrafficEnabled != enabled) {
            baiduMap.isTrafficEnabled = enabled
        }
    }

    override fun setCompassEnabled(enabled: Boolean) {
        if (baiduMap.uiSettings.isCompassEnabled != enabled) {
            baiduMap.uiSettings.isCompassEnabled = enabled
        }
    }

    override fun setPoiEnabled(isVisible: Boolean) {
        baiduMap.showMapPoi(isVisible)
    }

    /**
     * Builds the map view from the params instead of using the superclass's default view. Without
     * a "surface" argument the TextureMapView itself becomes the fragment's view. With a surface,
     * the view is wrapped in a hidden, touch-ignoring layout and draws into that surface.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        val options = createMapOptions(context, mapParams)
        val mapView = TextureMapView(context, options)

        // Replace the map view held by SupportMapFragment with the configured one
        val superClass = BaiduMapFragment::class.java.superclass!!
        // Only the first declared field of type TextureMapView is replaced; if no such field
        // exists, nothing is replaced and no error is raised. Access is restored after the write.
        superClass.declaredFields.firstOrNull { it.type == TextureMapView::class.java }
            ?.let { field ->
                field.isAccessible = true
                field.set(this@BaiduMapFragment, mapView)
                field.isAccessible = false
            }

        // Rotate and skew are taken from setting first, then from the top-level params, then
        // default to 0. Skew is negated into Baidu overlook, so a skew of 30 becomes an overlook
        // of -30.
        val rotate = MapUtils.convertRotate(mapParams.setting?.rotate ?: mapParams.rotate ?: 0F)
        val overlook = -(mapParams.setting?.skew ?: mapParams.skew ?: 0F)
        // Latitude and longitude are required and throw when missing. Scale defaults to 16, which
        // gives Baidu zoom 17.
        val centerPoint = MapStatus.Builder()
            .target(
                com.baidu.mapapi.model.LatLng(
                    mapParams.latitude ?: throw NullPointerException(),
                    mapParams.longitude ?: throw NullPointerException()
                )
            )
            .zoom((mapParams.scale ?: 16F) + 1F)
            .rotate(rotate)
            .overlook(overlook)
            .build()
        mapView.map.setMapStatus(MapStatusUpdateFactory.newMapStatus(centerPoint))

        val surface = arguments!!.getParcelable<Surface>("surface") ?: return mapView
        // Render the map into the given surface instead of the view's own
        val windowSurfaceFactory = EglWindowSurfaceFactory(surface)
        // The replacement factory is installed on each MapTextureView child before the view is
        // returned and attached, so the EGL window surface is later created on the given Surface.
        for (i in 0 until mapView.childCount) {
            val child = mapView.getChildAt(i)
            if (child is MapTextureView) {
                child.javaClass.superclass!!.declaredFields.firstOrNull {
                    it.type == GLSurfaceView.EGLWindowSurfaceFactory::class.java
                }?.let { field ->
                    field.isAccessible = true
                    field.set(child, windowSurfaceFactory)
                    field.isAccessible = false
                }
            }
        }
        // The same context is passed as both context arguments.
        return MapOverlayLayout(mapView, context, context)
    }

    /**
     * Runs after onCreateView, so both calls act on the replaced map view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLogoPosition()
        applyMapSettings(view.context)
    }

    /**
     * Order: pending handler work is dropped, then the cluster manager is destroyed, then the
     * MapContract default destroy runs. onDestroy calls this after super.onDestroy.
     */
    override fun destroy() {
        // Checked first so destroy() never creates a Handler just to clear it.
        if (handlerLazy.isInitialized()) {
            handler.removeCallbacksAndMessages(null)
        }
        // The cluster manager is destroyed before the base destroy runs.
        clusterManager?.destroy()
        super.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops location updates and clears myLocation; when the location SDK is absent this
        // returns without doing anything.
        setMyLocationEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    override fun applyMapSettings(context: Context) {
        super.applyMapSettings(context)
        // Null bounds fall back to 3 and 20, which become Baidu zoom 4 and 21; a minScale of 10
        // becomes 11.
        val minZoom = min(max(mapParams.minScale ?: 3.0F, 3.0F), 20.0F) + 1F
        val maxZoom = min(max(mapParams.maxScale ?: 20.0F, 3.0F), 20.0F) + 1F
        baiduMap.setMaxAndMinZoomLevel(maxZoom, minZoom)
        // Traffic prefers setting, then top-level params, then false. 3D buildings read only the
        // top-level enable3D flag.
        baiduMap.isTrafficEnabled = mapParams.setting?.enableTraffic ?: mapParams.enableTraffic ?: false
        baiduMap.isBuildingsEnabled = mapParams.enable3D ?: false
        setZoomGestures(mapParams.setting?.enableZoom ?: mapParams.enableZoom ?: true)
        setMyLocationEnabled(mapParams.setting?.showLocation ?: mapParams.showLocation ?: false)
        mapParams.circles?.let {
            setCircles(it, true)
        }
        mapParams.polygons?.let {
            setPolygons(it, true)
        }
        mapParams.polyline?.let {
            setPolylines(it, true)
        }
        mapParams.markers?.let {
            // The markers are cleared from mapParams before being added, so any later run of this
            // method does not add them a second time.
            mapParams.markers = null
            setMarkers(it, true)
        }
        // POIs are hidden only on an explicit false; a null value leaves the SDK default in place.
        if (mapParams.enablePoi == false) {
            baiduMap.showMapPoi(false)
        }
        // The compass, include points and any queued overlays are applied only once the map
        // has loaded.
        baiduMap.setOnMapLoadedCallback {
            isMapLoaded = true
            baiduMap.uiSettings.isCompassEnabled =
                mapParams.setting?.showCompass ?: mapParams.showCompass ?: false
            val includePoints = mapParams.includePoints
            if (includePoints != null) {
                mapContext.includePoints(includePoints)
            }
            // Each queued overlay first moves the camera through trySetSync. Entries without
            // includePoints skip only the includePoints step, because return@forEach moves on to
            // the next entry.
            overlays?.let {
                it.forEach { item ->
                    trySetSync(
                        item.longitude,
                        item.latitude,
                        item.scale,
                        item.rotate,
                        item.skew
                    )
                    mapContext.includePoints(item.includePoints ?: return@forEach)
                }
            }
            overlays = null
            MapAnalytics.notifyMapLoaded(host, mapParams.mapId)
        }
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(point: com.baidu.mapapi.model.LatLng) {
                MapAnalytics.notifyMapTap(
                    host,
                    mapParams.mapId,
                    point.longitude,
                    point.latitude
                )
            }

            override fun onMapPoiClick(poi: MapPoi) {
                val position = poi.position
                MapAnalytics.notifyPoiTap(
                    host,
                    mapParams.mapId,
                    poi.name,
                    position.longitude,
                    position.latitude
                )
            }

        })
        baiduMap.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            // Reports the finished change in applet units: scale is zoom minus one (17 becomes
            // 16), skew is the negated overlook, rotate goes through convertRotate, and the bounds
            // come from the southwest and northeast corners. The cluster manager is then told the
            // camera is idle.
            override fun onMapStatusChangeFinish(status: MapStatus) {
                MapAnalytics.notifyRegionChange(
                    host,
                    mapParams.mapId,
                    false,
                    cause = null,
                    rotate = MapUtils.convertRotate(
                        status.rotate
                    ),
                    skew = -status.overlook,
                    scale = status.zoom - 1,
                    centerLongitude = status.target.longitude,
                    centerLatitude = status.target.latitude,
                    minLongitude = status.bound.southwest.longitude,
                    minLatitude = status.bound.southwest.latitude,
                    maxLongitude = status.bound.northeast.longitude,
                    maxLatitude = status.bound.northeast.latitude
                )
                clusterManager?.onCameraIdle()
            }

            override fun onMapStatusChange(status: MapStatus) {

            }

            override fun onMapStatusChangeStart(status: MapStatus) {

            }

            // Only this overload reports the start of a change. A gesture reason is reported as
            // "gesture" and every other reason as "update".
            override fun onMapStatusChangeStart(status: MapStatus, reason: Int) {
                MapAnalytics.notifyRegionChange(
                    host,
                    mapParams.mapId,
                    true,
                    cause = if (reason == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE)
                        "gesture"
                    else
                        "update"
                )
            }
        })
        baiduMap.setOnMyLocationClickListener {
            // Nothing is reported until a location fix exists; the listener returns true in both
            // cases.
            val myLocation = myLocation ?: return@setOnMyLocationClickListener true
            MapAnalytics.notifyMyLocationTap(
                host,
                mapParams.mapId,
                myLocation.longitude,
                myLocation.latitude
            )
            return@setOnMyLocationClickListener true
        }
    }

    /**
     * Any previous client is stopped and dropped first. If construction throws, the error is
     * logged and the client stays null, so no listener is registered and location never starts.
     */
    private fun startLocation() {
        locationClient?.stop()
        locationClient = null
        try {
            locationClient = LocationClient(context)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BaiduMapFragment", e.toString())
        }
        locationClient?.apply {
            registerLocationListener(object : BDAbstractLocationListener() {
                override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
                    // locType 161 is excluded from this diagnostic log; all other types are
                    // logged.
                    if (locType != 161) {
                        FLog.d(
                            "BaiduMapFragment",
                            "located, baidu locType:$locType diagnosticType:$diagnosticType diagnosticMessage:$diagnosticMessage"
                        )
                    }
                }

                override fun onReceiveLocation(location: BDLocation?) {
                    when (val locType = location?.locType) {
                        // Only these three locTypes move the location dot and update myLocation;
                        // others are only logged. A non-null locType implies a non-null location.
                        61, 66, 161 -> {
                            location!!
                            myLocation = LatLng(location.latitude, location.longitude)
                            val data =
                                MyLocationData.Builder()
                                    .accuracy(location.radius)
                                    .direction(location.direction)
                                    .latitude(location.latitude)
                                    .longitude(location.longitude)
                                    .build()
                            baiduMap.setMyLocationData(data)
                        }
                        else -> {
                            FLog.d("BaiduMapFragment", "located failure! baidu locType:$locType")
                        }
                    }
                }

            })
            // GPS is on, and the coordinate type is the same MapSettings value that Factory.create
            // passes to CoordType.valueOf, lower-cased here. A scan span of 2000 ms requests a fix
            // every two seconds. Device direction feeds the direction field used above.
            val option = LocationClientOption()
            option.setOpenGps(true)
            option.setCoorType(MapSettings.getCoordType(context).lowercase(Locale.getDefault()))
            option.setScanSpan(2000)
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            option.setNeedDeviceDirect(true)
            setLocOption(option)
            start()
        }
    }

    override fun includePoints(points: List<LatLng>) = mapContext.includePoints(points)

    /**
     * Returns early when every argument is null. Rotate goes through convertRotate, scale is
     * clamped and shifted (1 becomes 4, 12 becomes 13) and skew is negated. If only one coordinate
     * is given, an error is logged, but the missing one is filled from the camera target read when
     * the posted block runs. Any change other than a center-only one animates over 400 ms.
     */
    override fun trySetSync(
        longitude: Double?,
        latitude: Double?,
        scale: Float?,
        rotate: Float?,
        skew: Float?,
    ) {
        val hasTarget = latitude != null || longitude != null
        val hasScale = scale != null
        val hasRotate = rotate != null
        val hasSkew = skew != null
        if (!hasTarget && !hasScale && !hasRotate && !hasSkew) return
        val newRotate = rotate?.let {
            MapUtils.convertRotate(it)
        }
        val newZoom = scale?.let { (min(max(it, 3F), 20F)) + 1 }
        val newOverlook = skew?.let { -it }
        if ((latitude == null && longitude != null) || (latitude != null && longitude == null)) {
            Log.e(
                "BaiduMapFragment",
                "trySetSync latitude/longitude should not be null! latitude:$latitude longitude:$longitude"
            )
        }
        // A change of the center alone is applied without animation
        val animate = !(hasTarget && !hasScale && !hasRotate && !hasSkew)
        postUpdateCamera(animate) {
            val builder = MapStatus.Builder()
            if (hasTarget) {
                val target by lazy { baiduMap.mapStatus.target }
                builder.target(
                    com.baidu.mapapi.model.LatLng(
                        latitude ?: target.latitude,
                        longitude ?: target.longitude
                    )
                )
            }
            if (hasScale) builder.zoom(newZoom!!)
            if (hasSkew) builder.overlook(newOverlook!!)
            if (hasRotate) builder.rotate(newRotate!!)
            val update = MapStatusUpdateFactory.newMapStatus(builder.build())
            if (animate) {
                baiduMap.animateMapStatus(update, 400)
            } else {
                baiduMap.setMapStatus(update)
            }
        }
    }

    override fun updateCustomCalloutCovers(params: List<CustomCalloutCoverParams>) {
        super.updateCustomCalloutCovers(params)
        // Covers both the directly added markers and those held by the cluster manager. Markers
        // that do not map back to a model are skipped.
        val list = markers + (clusterManager?.markerCollection?.markers ?: emptyList())
        list.forEach {
            val marker =
                MapUtils.toMarker(MapProvider.BAIDU, it) ?: return@forEach
            // When shouldDisplayCallout is false, only markers with an open info window and a
            // custom callout get that window rebuilt from the new parameters; otherwise the marker
            // icon is refreshed.
            if (!MapUtils.shouldDisplayCallout(marker)) {
                if (it.infoWindow != null && marker.customCallout != null) {
                    it.hideInfoWindow()
                    addInfoWindow(this, mapParams.mapId, marker, it)
                }
            } else {
                // 设置自定义气泡参数
                refreshIcon(this, marker, it)
            }
        }
    }

    /**
     * Each flag prefers setting, then top-level params, then a default: overlooking off, zoom on,
     * scroll on, rotate off, scale bar off, normal map. Zoom controls are always off.
     */
    fun createMapOptions(context: Context, params: MapParams): BaiduMapOptions {
        val options = BaiduMapOptions()
        val enableOverlooking =
            params.setting?.enableOverlooking ?: params.enableOverlooking ?: false
        val enableZoom = params.setting?.enableZoom ?: params.enableZoom ?: true
        val enableScroll = params.setting?.enableScroll ?: params.enableScroll ?: true
        val enableRotate = params.setting?.enableRotate ?: params.enableRotate ?: false
        val showScale = params.setting?.showScale ?: params.showScale ?: false
        val enableSatellite =
            params.setting?.enableSatellite ?: params.enableSatellite ?: false
        options
            .overlookingGesturesEnabled(enableOverlooking)
            .zoomGesturesEnabled(enableZoom)
            .zoomControlsEnabled(false)
            .scrollGesturesEnabled(enableScroll)
            .rotateGesturesEnabled(enableRotate)
            .scaleControlEnabled(showScale)
            .mapType(if (enableSatellite) BaiduMap.MAP_TYPE_SATELLITE else BaiduMap.MAP_TYPE_NORMAL)
        return options
    }

    /**
     * With replace, plain markers are hidden and removed, and cluster items are cleared.
     * Re-clustering happens only if there were items. A null or empty list then leaves the map
     * cleared. Markers with joinCluster go to the cluster manager; the rest are added one by one
     * when a context exists, and null entries are skipped.
     */
    override fun setMarkers(list: List<com.syvonix.mop.plugins.maps.map.model.Marker?>?, replace: Boolean) {
        if (replace) {
            for (marker in markers) {
                marker.hideInfoWindow()
                marker.remove()
            }
            markers.clear()
            clusterManager?.let {
                if (it.algorithm.items.isNotEmpty()) {
                    it.clearItems()
                    it.cluster()
                }
            }
        }
        if (list.isNullOrEmpty()) return
        val clusterMarkers = list.filterNotNull().filter { it.joinCluster }
        val normalMarkers = list.toMutableList()
        normalMarkers.removeAll(clusterMarkers)
        context?.let { context ->
            for (marker in normalMarkers) {
                if (marker == null) continue
                addMarker(context, marker)
            }
        }
        if (clusterMarkers.isNotEmpty()) {
            addClusterMarkers(clusterMarkers)
        }
    }

    /**
     * Calls removeMarkers for the model before the top-level addMarker builds the SDK marker. The
     * result is recorded in markers so that a later replace can remove it.
     */
    private fun addMarker(
        context: Context,
        marker: com.syvonix.mop.plugins.maps.map.model.Marker
    ): Marker {
        removeMarkers(listOf(marker))
        val added = addMarker(context, this, marker)
        markers.add(added)
        return added
    }

    /**
     * Skips null input, lines with fewer than two points, and calls without a context. Width
     * defaults to 3 dp, and a negative width becomes 0. A non-dotted arrow line gets per-point
     * arrow textures. For any other line, colorList becomes a gradient.
     */
    private fun addPolyline(polyline: Polyline?) {
        if (polyline == null) return
        val points = polyline.points
        if (points == null || points.size < 2) return
        val context = context ?: return
        // A one-element holder lets ArrowIconCallback reach the overlay, which is added only after
        // the image load has been started.
        val ref = arrayOfNulls<com.baidu.mapapi.map.Polyline>(1)
        val width = max(polyline.width ?: 3f, 0f)
        val options = PolylineOptions()
            .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            .lineCapType(PolylineOptions.LineCapType.LineCapRound)
            .color(ColorUtils.parseColor(polyline.color, 0xFF333333))
            .width(DensityUtils.dp2px(context, width))
            .dottedLine(polyline.dottedLine)
            .points(points.map { com.baidu.mapapi.model.LatLng(it.latitude, it.longitude) })
            .zIndex(polyline.zIndex?.toInt() ?: 0)
        if (!polyline.dottedLine && polyline.arrowLine) {
            val icon = polyline.arrowIconPath
            if (URLUtil.isNetworkUrl(icon)) {
                // The line is drawn first with plain color strips and no arrows; once the icon
                // loads, the callback redraws the textures on the overlay.
                drawPolyline(polyline, options, showArrow = false)
                ImageLoader.get(context).load(
                    icon,
                    ArrowIconCallback(this, polyline, options, ref)
                )
            } else {
                // A non-network icon is resolved through the host's app config. An empty result
                // falls back to the built-in arrow drawable.
                val localPath =
                    if (!icon.isNullOrEmpty())
                        host?.appConfig?.getLocalFileAbsolutePath(context, icon)
                    else null
                if (localPath.isNullOrEmpty()) {
                    drawPolyline(polyline, options)
                } else {
                    drawPolyline(polyline, options, arrowPath = localPath)
                }
            }
        } else {
            polyline.colorList?.let {
                options.colorsValues(
                    it.map { color -> ColorUtils.parseColor(color, 0xFF333333) }
                )
            }
        }
        ref[0] = baiduMap.addOverlay(options) as com.baidu.mapapi.map.Polyline
        polylines.add(ref[0]!!)
    }

    /**
     * Builds one texture per point and maps point i to texture i; it returns early for fewer than
     * two points. Each texture is a strip in that point's color, taken from colorList[index], or
     * the last entry when the list is shorter, then polyline.color, then #333333. For example,
     * colorList [red, green] with four points gives red, green, green, green. When an overlay is
     * passed, its textures are replaced in place.
     */
    internal fun drawPolyline(
        polyline: Polyline,
        options: PolylineOptions,
        overlay: com.baidu.mapapi.map.Polyline? = null,
        arrowPath: String? = null,
        bitmap: Bitmap? = null,
        showArrow: Boolean = true,
    ) {
        if (options.points.size < 2) return
        val context = context ?: return
        val textures = mutableListOf<BitmapDescriptor>()
        val indexes = mutableListOf<Int>()
        options.points.forEachIndexed { index, _ ->
            val layout = FrameLayout(context)
            val colorList = polyline.colorList
            val color = (if (colorList != null) {
                (if (colorList.size > index) colorList[index] else colorList.lastOrNull()) ?: polyline.color
            } else {
                polyline.color
            }) ?: "#333333"
            layout.setBackgroundColor(ColorUtils.parseColor(color, 0xFF333333))
            val arrow = ImageView(context)
            // The arrow is 16 px wide for lines wider than 4, otherwise 8 px, and 128 px tall. Its
            // image comes from arrowPath first, then bitmap, then the built-in drawable.
            layout.addView(arrow, if ((polyline.width ?: 3F) > 4F) 16 else 8, 128)
            if (showArrow) {
                arrow.setPadding(-1, 0, -1, 0)
                arrow.rotation = 180F
                arrow.scaleType = ImageView.ScaleType.FIT_CENTER
                if (arrowPath != null) {
                    arrow.setImageBitmap(BitmapDescriptorFactory.fromPath(arrowPath).bitmap)
                } else if (bitmap != null) {
                    arrow.setImageBitmap(bitmap)
                } else {
                    arrow.setImageResource(R.drawable.fin_mop_plugins_map_line_foot_print)
                }
            }
            textures.add(BitmapDescriptorFactory.fromView(layout))
            indexes.add(index)
        }
        options.customTextureList(textures)
        options.textureIndex(indexes)
        if (overlay != null) {
            overlay.setTextureList(textures)
            overlay.setIndexs(indexes.toIntArray())
            // Setting the points again makes the overlay apply the new textures
            overlay.setPoints(overlay.points)
        }
    }

    override fun setPolylines(polylines: List<Polyline?>, replace: Boolean) {
        // Replace removes every tracked polyline from the map before the new ones are added.
        if (replace) {
            this.polylines.forEach { it.remove() }
            this.polylines.clear()
        }
        polylines.forEach { addPolyline(it) }
    }

    override fun setCircles(circles: List<Circle?>, replace: Boolean) {
        if (replace) {
            this.circles.forEach { it.remove() }
            this.circles.clear()
        }
        // A missing context skips adding the circles, but the replace above has already removed
        // the old ones.
        val context = context ?: return
        for (circle in circles) {
            if (circle == null) continue
            val strokeWidth = DensityUtils.dp2px(context, max(circle.strokeWidth ?: 3F, 0F))
            val strokeColor = ColorUtils.parseColor(circle.color, 0xFF333333)
            val options = CircleOptions()
                .center(com.baidu.mapapi.model.LatLng(circle.latitude, circle.longitude))
                .fillColor(ColorUtils.parseColor(circle.fillColor, 0L))
                .radius(circle.radius.toInt())
                .zIndex(circle.zIndex?.toInt() ?: 0)
            // A zero width (including a negative input clamped to 0) gives a 1 px stroke with
            // color 0; otherwise the stroke defaults to 3 dp in #333333. The fill defaults to 0
            // and the radius is truncated to an integer.
            options.stroke(if (strokeWidth == 0) Stroke(1, 0) else Stroke(strokeWidth, strokeColor))
            this.circles.add(baiduMap.addOverlay(options) as com.baidu.mapapi.map.Circle)
        }
    }

    override fun setPolygons(polygons: List<Polygon?>, replace: Boolean) {
        if (replace) {
            this.polygons.forEach { it.remove() }
            this.polygons.clear()
        }
        val context = context ?: return
        for (polygon in polygons) {
            if (polygon == null) continue
            val points = polygon.points
            // Polygons with fewer than three points are skipped. Unlike circles, the stroke width
            // here is not clamped at zero.
            if (points == null || points.size < 3) continue
            val options = PolygonOptions()
            options.points(points.map { com.baidu.mapapi.model.LatLng(it.latitude, it.longitude) })
            val strokeWidth = DensityUtils.dp2px(context, polygon.strokeWidth ?: 3F)
            val strokeColor = ColorUtils.parseColor(polygon.strokeColor, 0xFF333333)
            options.stroke(Stroke(strokeWidth, strokeColor))
                .fillColor(ColorUtils.parseColor(polygon.fillColor, 0L))
                .zIndex(polygon.zIndex?.toInt() ?: 0)
            this.polygons.add(baiduMap.addOverlay(options) as com.baidu.mapapi.map.Polygon)
        }
    }

    override fun initClusterManager(context: Context) {
        val manager = BaiduClusterManager(context, this)
        // The manager is assigned before super.initClusterManager runs. Plain markers and single
        // clustered markers both go to showMarkerInfo.
        clusterManager = manager
        super.initClusterManager(context)
        manager.setOnMarkerClickListener(object : ClusterManager.OnMarkerClickListener<Marker> {
            override fun onMarkerClick(marker: Marker): Boolean {
                FLog.d("BaiduMapFragment", "点击不参与聚合的marker")
                showMarkerInfo(marker)
                return true
            }

        })
        manager.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<Marker> {
            override fun onClusterItemClick(marker: Marker): Boolean {
                FLog.d("BaiduMapFragment", "点击参与聚合的单个marker")
                showMarkerInfo(marker)
                return true
            }

        })
        manager.setOnClusterClickListener(object : ClusterManager.OnClusterClickListener<Marker, MyClusterItem> {
            override fun onClusterClick(marker: Marker, cluster: Cluster<MyClusterItem>): Boolean {
                FLog.d("BaiduMapFragment", "点击聚合族marker")
                if (isClusterEnabled) {
                    zoomToCluster(cluster)
                }
                // The cluster id reported is the marker's hashCode, along with the cluster
                // position and the model ids of its items.
                MapAnalytics.notifyClusterTap(
                    host,
                    mapParams.mapId,
                    marker.hashCode().toLong(),
                    cluster.position,
                    cluster.items.map {
                        it.model.id
                    }
                )
                return true
            }
        })
    }

    /**
     * Fits the bounds of all items in the cluster with 20 dp padding on each side and animates
     * over 400 ms. The step is skipped if the context is gone when it runs.
     */
    override fun zoomToCluster(cluster: Cluster<MyClusterItem>) {
        postUpdateCamera {
            val context = context ?: return@postUpdateCamera
            FLog.d("BaiduMapFragment", "聚合族marker散开")
            val boundsBuilder = LatLngBounds.Builder()
            cluster.items.forEach {
                boundsBuilder.include(
                    com.baidu.mapapi.model.LatLng(
                        it.position.latitude,
                        it.position.longitude
                    )
                )
            }
            val padding = DensityUtils.dp2px(context, 20)
            baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    padding, padding, padding, padding
                ),
                400
            )
        }
    }

    /**
     * Toggles the info window. The display mode comes from callout and is overridden by
     * customCallout.display when present; "ALWAYS" keeps an open window. A closed window is added
     * only when there is a callout, a custom callout or a title. The tap is reported whenever the
     * marker maps to a model.
     */
    private fun showMarkerInfo(marker: Marker) {
        val item = MapUtils.toMarker(MapProvider.BAIDU, marker)
        if (item != null) {
            if (!MapUtils.shouldDisplayCallout(item)) {
                val infoWindow = marker.infoWindow
                var calloutDisplayAlways = item.callout?.display == "ALWAYS"
                item.customCallout?.display?.let {
                    calloutDisplayAlways = it == "ALWAYS"
                }
                if (infoWindow != null && !calloutDisplayAlways) {
                    marker.hideInfoWindow()
                } else if (infoWindow == null && (item.customCallout != null || item.callout != null || item.title != null)) {
                    addInfoWindow(this, mapParams.mapId, item, marker)
                }
            }
            MapAnalytics.notifyMarkerTap(
                host,
                mapParams.mapId,
                MapUtils.getMarkerId(MapProvider.BAIDU, marker)
            )
        }
    }

    override fun getRotate(): Float {
        if (!isMapReady()) return 0F
        return MapUtils.convertRotate(baiduMap.mapStatus.rotate)
    }

    /**
     * Makes the map view fully transparent, since its output goes to the given surface.
     * dispatchTouchEvent returns false, so touches never reach the map through this layout.
     */
    private class MapOverlayLayout(mapView: TextureMapView, context: Context, contextObject: Context) : OnDrawListenLayout(contextObject) {
        init {
            mapView.setBackgroundColor(Color.TRANSPARENT)
            mapView.alpha = 0F
            addView(mapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            return false
        }
    }

    companion object Factory {

        /**
         * Each SDK call is wrapped so that a Throwable is ignored and creation continues. The map
         * and location privacy flags are set before initialize. Without a surface, onCreateView
         * returns the plain map view.
         */
        fun create(context: Context, params: MapParams, surface: Surface?): BaiduMapFragment {
            val agreePrivacy = MapSettings.isBaiduMapAgreePrivacy(context)
            val confidential = MapSettings.isBaiduLocationAgreePrivacy(context)
            try {
                SDKInitializer.setAgreePrivacy(context.applicationContext, agreePrivacy)
            } catch (_: Throwable) {
            }
            try {
                LocationClient.setAgreePrivacy(confidential)
            } catch (_: Throwable) {

            }
            try {
                SDKInitializer.initialize(context.applicationContext)
                SDKInitializer.setCoordType(CoordType.valueOf(MapSettings.getCoordType(context)))
            } catch (_: Throwable) {

            }
            val fragment = BaiduMapFragment()
            val bundle = Bundle()
            bundle.putParcelable("params", params)
            if (surface != null) {
                bundle.putParcelable("surface", surface)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Every window surface is created on the fixed Surface, and the native window argument is
     * ignored. An IllegalArgumentException yields null.
     */
    class EglWindowSurfaceFactory(private val surface: Surface) : GLSurfaceView.EGLWindowSurfaceFactory {

        override fun createWindowSurface(egl: EGL10, display: EGLDisplay?, config: EGLConfig?, widow: Any?): EGLSurface? {
            try {
                return egl.eglCreateWindowSurface(display, config, surface, null)
            } catch (e: IllegalArgumentException) {

            }
            return null
        }

        override fun destroySurface(egl: EGL10?, display: EGLDisplay?, surface: EGLSurface?) {
            egl?.eglDestroySurface(display, surface)
        }

    }

}
