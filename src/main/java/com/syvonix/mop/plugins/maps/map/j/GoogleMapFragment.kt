/*
 * Hosts a map inside a fragment and implements MapContract on top of it, turning the contract's
 * model objects and settings into calls on the map library. Factory.create packs camera and
 * gesture options plus the MapParams into the arguments. getMapAsync later delivers the map to
 * onMapReady, which stores it and runs applyMapSettings. That configures the UI, draws the initial
 * circles, polygons, polylines and markers, and attaches listeners that forward taps and camera
 * changes to MapAnalytics. The lists polylines, circles, polygons and markers record what has been
 * drawn so set calls with clear can remove it, and markers sent before the initial ones are
 * consumed are queued and merged.
 */
package com.syvonix.mop.plugins.maps.map.j

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.host.findHostFromParent
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.map.model.CustomCalloutCoverParams
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.MapContract
import com.syvonix.mop.plugins.maps.map.cluster.core.Cluster
import com.syvonix.mop.plugins.maps.map.cluster.core.ClusterManager
import com.syvonix.mop.plugins.maps.map.cluster.core.GoogleClusterManager
import com.syvonix.mop.plugins.maps.map.event.MapAnalytics
import com.syvonix.mop.plugins.maps.map.marker.createGoogleMarker
import com.syvonix.mop.plugins.maps.map.marker.updateGoogleMarker
import com.syvonix.mop.plugins.maps.map.model.Circle
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.model.MapParams
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.model.Polygon
import com.syvonix.mop.plugins.maps.map.model.Polyline
import com.syvonix.mop.plugins.maps.map.provider.ColorUtils
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import kotlin.math.max
import com.google.android.gms.maps.model.LatLng as GLatLng

/**
 * Every method that touches map must run after onMapReady; isMapReady reports whether it has.
 */
class GoogleMapFragment : SupportMapFragment(), MapContract, OnMapReadyCallback {
    /**
     * Assigned only in onMapReady; reading it earlier throws, which is why isMapReady checks
     * ::map.isInitialized.
     */
    lateinit var map: GoogleMap
    /**
     * The first read that finds a host from the parent view stores it in the field, so later reads
     * skip the view lookup; while none is found, each read searches again and may return null.
     */
    override var host: Host? = null
        get() = field ?: view?.findHostFromParent()?.also { host = it }
    override var clusterManager: ClusterManager<MyClusterItem, Marker, MarkerOptions>? =
        null
    
    override var myLocation: LatLng? = null
    
    override var isMapLoaded: Boolean = false
    
    override var isLocked: Boolean = false
    override val logTag = "GoogleMapFragment"
    /**
     * Markers drawn directly by addMarker, outside the cluster manager; setMarkers with clear
     * removes them from the map and empties the list.
     */
    override val markers: MutableList<Marker> by lazy<MutableList<Marker>> { arrayListOf() }
    /**
     * Read from the "params" argument put there by Factory.create; the first access throws if the
     * arguments or that entry are missing. applyMapSettings and setMarkers write its markers field
     * to null, which ends the queuing in setMarkers.
     */
    override val mapParams: MapParams by lazy { arguments!!.getParcelable<MapParams>("params")!! }
    /**
     * Created on first use and needs the fragment to be attached to an activity at that moment,
     * since activity!! throws otherwise.
     */
    override val mapContext: GoogleMapContext by lazy { GoogleMapContext(activity!!, mapParams.mapId, this) }
    
    override var isClusterEnabled = true
    
    override var customCalloutCoverParams: List<CustomCalloutCoverParams>? = null
    
    override fun getMapType(): MapProvider = MapProvider.GOOGLE
    override var updateTime: Long = 0
    override val polylines: MutableList<com.google.android.gms.maps.model.Polyline> by lazy { arrayListOf<com.google.android.gms.maps.model.Polyline>() }
    override val circles: MutableList<com.google.android.gms.maps.model.Circle> by lazy { arrayListOf<com.google.android.gms.maps.model.Circle>() }
    override val polygons: MutableList<com.google.android.gms.maps.model.Polygon> by lazy { arrayListOf<com.google.android.gms.maps.model.Polygon>() }
    
    /**
     * Each entry's longitude, latitude, scale, rotate and skew are passed to trySetSync, so skew
     * is applied as the tilt.
     */
    override var overlays: List<MapContract.MapOverlayData>? = null
    
    /**
     * Markers sent through setMarkers while mapParams.markers is still non-null; applyMapSettings
     * appends them to the initial markers and then clears this list.
     */
    override val waitingAddMarkersFromApi: MutableList<com.syvonix.mop.plugins.maps.map.model.Marker?> by lazy { arrayListOf<com.syvonix.mop.plugins.maps.map.model.Marker?>() }
    
    /**
     * Ids of markers to drop from the merged initial list in applyMapSettings, after which this
     * list is cleared.
     */
    override val waitingRemoveMarkersFromApi: MutableList<Long> by lazy { arrayListOf<Long>() }

    /**
     * Held as a Lazy so destroy can test isInitialized() without creating a Handler only
     * to clear it.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    override val handler: Handler by handlerLazy
    
    override fun setIndoorBuildingsEnabled(value: Boolean) {
    }

    /**
     * Clears pending posts on the main-looper handler, then tears down the cluster manager, then
     * runs super.destroy(); onDestroy calls this after the fragment's own onDestroy.
     */
    override fun destroy() {
        if (handlerLazy.isInitialized())
            handler.removeCallbacksAndMessages(null)
        clusterManager?.destroy()
        super.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Places the watermark once the view exists, since setLogoPosition looks the watermark up
        // through view.
        setLogoPosition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setMyLocationEnabled reads map, so it is only called once the map has arrived; otherwise
        // the lateinit access would throw.
        if (isMapReady()) {
            setMyLocationEnabled(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The map arrives later through onMapReady, which runs applyMapSettings. Every map access assumes
        // that has happened.
        getMapAsync(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun applyMapSettings(context: Context) {
        super.applyMapSettings(context)

        map.uiSettings.isMyLocationButtonEnabled = false

        // google map的缩放级别限制在[3,20]
        var minScale = mapParams.minScale ?: 3f
        // Each bound is clamped on its own: minScale 1 becomes 3, maxScale 25 becomes 20, and a
        // missing minScale or maxScale gives 3 or 20.
        if(minScale < 3f) minScale = 3f
        if(minScale > 20f) minScale = 20f
        map.setMinZoomPreference(
            minScale
        )
        var maxScale = mapParams.maxScale ?: 20f
        if(maxScale < 3f) maxScale = 3f
        if(maxScale > 20f) maxScale = 20f
        map.setMaxZoomPreference(
            maxScale
        )

        // For traffic, compass and location the value under setting wins over the top-level field,
        // falling back to false when both are null; buildings default to on.
        map.isTrafficEnabled = mapParams.setting?.enableTraffic ?: mapParams.enableTraffic ?: false
        map.isBuildingsEnabled = mapParams.enableBuilding ?: true

        map.uiSettings.isCompassEnabled =
            mapParams.setting?.showCompass ?: mapParams.showCompass ?: false
        setMyLocationEnabled(
            mapParams.setting?.showLocation ?: mapParams.showLocation ?: false
        )

        // clear is true, so these calls replace anything already drawn; null lists are left alone.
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
            // Nulled before setMarkers runs, because setMarkers queues instead of drawing while
            // mapParams.markers is non-null.
            mapParams.markers = null

            // Example: initial markers [A, B] with queued [C, null] and B's id waiting for removal
            // give [A, C]; nulls and removed ids are filtered out.
            val newMarkers = (it + waitingAddMarkersFromApi).filter {
                it != null && !waitingRemoveMarkersFromApi.contains(it.id)
            }
            // Both queues are emptied after the merge, so their entries are applied once.
            waitingAddMarkersFromApi.clear()
            waitingRemoveMarkersFromApi.clear()
            setMarkers(newMarkers, true)
        }

        var enableSatellite = mapParams.setting?.enableSatellite ?: mapParams.enableSatellite
        ?: false
        var enablePoi = mapParams.enablePoi ?: true

        // setMapType(true) picks hybrid while normalStyle is true; if enablePoi is false,
        // setPoiEnabled(false) then switches hybrid to satellite. When both flags keep their
        // defaults nothing is called and the initial map type and style stay.
        if (enableSatellite) {
            setMapType(true)
        }

        if (!enablePoi) {
            setPoiEnabled(false)
        }

        // Camera moves requested before the map finished loading wait in overlays. They are
        // replayed here in order after the initial includePoints, and then dropped. Nothing runs
        // if the activity is already finishing or destroyed.
        map.setOnMapLoadedCallback {
            if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
                return@setOnMapLoadedCallback
            }
            // Set before the replay, so anything that reads isMapLoaded during it already sees
            // true.
            isMapLoaded = true
            mapParams.includePoints?.let {
                mapContext.includePoints(it)
            }
            overlays?.forEach {
                trySetSync(it.longitude, it.latitude, it.scale, it.rotate, it.skew)
                it.includePoints?.let { points ->
                    mapContext.includePoints(points)
                }
            }
            overlays = null
            // The loaded event is reported only after the initial points and the replayed moves
            // have been issued.
            MapAnalytics.notifyMapLoaded(host, mapParams.mapId)

        }

        //点击地图
        map.setOnMapClickListener {
            MapAnalytics.notifyMapTap(host, mapParams.mapId, it.longitude, it.latitude)
        }

        map.setOnCameraMoveStartedListener {
            // A move start is reported with only the started flag; the camera values are sent
            // later by CameraMoveReporter.
            MapAnalytics.notifyRegionChange(host, mapParams.mapId, true)
        }

        val fragment = this
        val reporter = CameraMoveReporter(fragment)
        // A cancelled move and an idle camera both report the settled region through the same
        // reporter; on idle the cluster manager's onCameraIdle runs before the report.
        map.setOnCameraMoveCanceledListener(reporter)
        map.setOnCameraIdleListener {
            fragment.clusterManager?.onCameraIdle() //通知聚合管理器map摄像头结束移动
            reporter.invoke()
        }

        map.setOnMyLocationClickListener {
            MapAnalytics.notifyMyLocationTap(host, mapParams.mapId, it.longitude, it.latitude)
        }

        map.setOnPoiClickListener {
            MapAnalytics.notifyPoiTap(
                host,
                mapParams.mapId,
                it.name,
                it.latLng.longitude,
                it.latLng.latitude
            )
        }

        // The model's isInfoWindowShown flag, which showMarkerInfo checks before opening a window,
        // is reset through handler.post, so it changes on a later main-looper turn rather than
        // inside the close callback.
        map.setOnInfoWindowCloseListener { marker ->
            MapUtils.toMarker(MapProvider.GOOGLE, marker)?.let { model ->
                handler.post { model.isInfoWindowShown = false }
            }
        }
    }

    override fun initClusterManager(context: Context) {

        val cluster = GoogleClusterManager(context, this)
        // Assigned before super.initClusterManager runs, so clusterManager is already non-null
        // during that call.
        clusterManager = cluster
        super.initClusterManager(context)
        // Markers outside clustering and single clustered markers both go to showMarkerInfo; every
        // listener here returns true.
        cluster.setOnMarkerClickListener {
            FLog.d("GoogleMapFragment", "点击不参与聚合的marker")
            showMarkerInfo(it)
            true
        }
        cluster.setOnClusterItemClickListener {
            FLog.d("GoogleMapFragment", "点击参与聚合的单个marker")
            showMarkerInfo(it)
            true
        }
        cluster.setOnClusterClickListener { marker, cluster ->
            FLog.d("GoogleMapFragment", "点击聚合族marker")
            // isClusterEnabled only controls expansion. The tap is reported either way, with the
            // marker's hashCode as its id.
            if (isClusterEnabled) {
                zoomToCluster(cluster)
            }

            MapAnalytics.notifyClusterTap(
                host,
                mapParams.mapId,
                marker.hashCode().toLong(),
                cluster.position,
                cluster.items.map { item -> item.model.id }
            )
            true
        }
    }

    override fun zoomToCluster(cluster: Cluster<MyClusterItem>) {
        postUpdateCamera {
            // Skips the zoom if the fragment has lost its context by the time the posted block
            // runs, because the padding needs it.
            val context = context ?: return@postUpdateCamera
            FLog.d("GoogleMapFragment", "聚合族marker散开")
            // The bounds cover every item's position, and the camera animates over 400 ms to fit
            // them with 20 dp padding; items at (1,1) and (2,3) give bounds from (1,1) to (2,3).
            val bounds = LatLngBounds.Builder().run {
                cluster.items.forEach { item ->
                    include(GLatLng(item.position.latitude, item.position.longitude))
                }
                build()
            }
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dp2px(context, 20)), 400, null)

        }
    }

    /**
     * True while the default style with labels is in use; setPoiEnabled flips it and setMapType
     * reads it to choose between hybrid and satellite.
     */
    private var normalStyle = true

    private fun addMarker(context: Context, marker: com.syvonix.mop.plugins.maps.map.model.Marker): Marker {

        // Removal runs before creation, so the marker created next and added to markers is never
        // the one this call removes.
        removeMarkers(listOf<com.syvonix.mop.plugins.maps.map.model.Marker>(marker))
        val mk = createGoogleMarker(context, this, marker)
        markers.add(mk)
        return mk

    }

    private fun addPolyline(polyline: Polyline?) {
        // A null polyline or one with no points draws nothing, and so does a detached fragment,
        // since the width conversion needs a context.
        polyline ?: return
        polyline.points ?: return
        val context = context ?: return
        // Width defaults to 3 dp and negative widths become 0, so -2 draws at 0 px; the dp value
        // is converted to pixels below.
        val width = max(polyline.width ?: 3f, 0f)

        val options = PolylineOptions().apply {
            addAll(polyline.points!!.map { GLatLng(it.latitude, it.longitude) })
            jointType(JointType.ROUND)
            startCap(RoundCap())
            endCap(RoundCap())
            // The second argument is the fallback colour, opaque 0xFF333333 here; joints and both
            // caps are round.
            color(ColorUtils.parseColor(polyline.color, 0xFF333333))
            width(DensityUtils.dpToPx(context, width))
            zIndex(polyline.zIndex ?: 0f)
        }
        val added = map.addPolyline(options)
        polylines.add(added)
    }

    /**
     * With clear true every tracked line is removed from the map and forgotten before the new list
     * is added; with clear false the new lines join the old ones. Circles and polygons follow the
     * same rule.
     */
    override fun setPolylines(polylines: List<Polyline?>, clear: Boolean) {
        if (clear) {
            this.polylines.forEach {
                it.remove()
            }
            this.polylines.clear()
        }
        polylines.forEach {
            addPolyline(it)
        }
    }


    override fun setCircles(circles: List<Circle?>, clear: Boolean) {
        if (clear) {
            this.circles.forEach {
                it.remove()
            }
            this.circles.clear()
        }
        // Clearing happens even when detached, but nothing new is drawn without a context.
        val context = context ?: return
        circles.forEach {
            if (it == null) {
                return@forEach
            }
            // Null entries are skipped; stroke width follows the same 3 dp default and zero floor
            // as polylines, and the fill falls back to 0, fully transparent.
            val width = max(it.strokeWidth ?: 3f, 0f)
            val options = CircleOptions().apply {
                center(GLatLng(it.latitude, it.longitude))
                strokeColor(ColorUtils.parseColor(it.color, 0xFF333333))
                fillColor(ColorUtils.parseColor(it.fillColor, 0L))
                radius(it.radius)
                strokeWidth(DensityUtils.dpToPx(context, width))
                zIndex(it.zIndex ?: 0f)
            }
            this.circles.add(map.addCircle(options))
        }
    }

    override fun setPolygons(polygons: List<Polygon?>, clear: Boolean) {
        if (clear) {
            this.polygons.forEach {
                it.remove()
            }
            this.polygons.clear()
        }
        val context = context ?: return
        polygons.forEach {
            // Entries without points are skipped as well as null ones.
            if (it == null || it.points == null) {
                return@forEach
            }
            val width = max(it.strokeWidth ?: 3f, 0f)
            val options = PolygonOptions().apply {
                addAll(it.points!!.map { point -> GLatLng(point.latitude, point.longitude) })
                strokeJointType(JointType.ROUND)
                strokeWidth(DensityUtils.dpToPx(context, width))
                strokeColor(ColorUtils.parseColor(it.strokeColor, 0xFF333333))
                fillColor(ColorUtils.parseColor(it.fillColor, 0L))
                zIndex(it.zIndex ?: 0f)
            }
            this.polygons.add(map.addPolygon(options))
        }
    }

    override fun setPoiEnabled(value: Boolean) {
        // Does nothing when the requested state already matches normalStyle, so repeated calls do
        // not restyle the map.
        if (value != normalStyle) {
            normalStyle = value
            if (normalStyle) {
                map.setMapStyle(null)
                // Satellite and hybrid are swapped to follow the labels: turning labels back on
                // moves satellite to hybrid.
                if (map.mapType == GoogleMap.MAP_TYPE_SATELLITE) {
                    map.mapType = GoogleMap.MAP_TYPE_HYBRID
                }
            } else {
                // The style hides text labels and the icons of POIs, roads and transit; hybrid
                // drops to satellite so its labels go as well.
                map.setMapStyle(MapStyleOptions("[{\"elementType\":\"labels.text\",\"stylers\":[{\"visibility\":\"off\"}]},{\"featureType\":\"poi\",\"elementType\":\"labels.icon\",\"stylers\":[{\"visibility\":\"off\"}]},{\"featureType\":\"road\",\"elementType\":\"labels.icon\",\"stylers\":[{\"visibility\":\"off\"}]},{\"featureType\":\"transit\",\"elementType\":\"labels.icon\",\"stylers\":[{\"visibility\":\"off\"}]}]"))
                if (map.mapType == GoogleMap.MAP_TYPE_HYBRID) {
                    map.mapType = GoogleMap.MAP_TYPE_SATELLITE
                }
            }
        }
    }

    override fun setMapType(value: Boolean) {
        // Example: value true with normalStyle false gives satellite; value false gives normal
        // whatever the style.
        val mapType = if (value) {
            if (normalStyle) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_SATELLITE
        } else {
            GoogleMap.MAP_TYPE_NORMAL
        }
        // This setter and the ones below write to the map only when the current value differs.
        if (map.mapType != mapType) {
            map.mapType = mapType
        }
    }

    override fun setTrafficEnabled(value: Boolean) {
        if (map.isTrafficEnabled != value) {
            map.isTrafficEnabled = value
        }
    }

    override fun setTiltGestures(value: Boolean) {
        if (map.uiSettings.isTiltGesturesEnabled != value) {
            map.uiSettings.isTiltGesturesEnabled = value
        }
    }

    override fun setRotateGestures(value: Boolean) {
        if (map.uiSettings.isRotateGesturesEnabled != value) {
            map.uiSettings.setRotateGesturesEnabled(value)
        }
    }

    override fun setScrollGestures(value: Boolean) {
        if (map.uiSettings.isScrollGesturesEnabled != value) {
            map.uiSettings.isScrollGesturesEnabled = value
        }
    }

    override fun setZoomGestures(value: Boolean) {
        if (map.uiSettings.isZoomGesturesEnabled != value) {
            map.uiSettings.isZoomGesturesEnabled = value
        }
    }

    override fun setCompassEnabled(value: Boolean) {
        if (map.uiSettings.isCompassEnabled != value) {
            map.uiSettings.isCompassEnabled = value
        }
    }

    private fun showMarkerInfo(marker: com.google.android.gms.maps.model.Marker) {
        // Markers that cannot be mapped back to a model are ignored, and no tap is reported for
        // them.
        val cMarker = MapUtils.toMarker(MapProvider.GOOGLE, marker) ?: return
        // The map's own info window opens only when shouldDisplayCallout is false, the model has a
        // custom callout, callout or title, and its flag says no window is open; the tap is
        // reported in every case past the model lookup.
        if (!MapUtils.shouldDisplayCallout(cMarker)) {
            if (cMarker.customCallout != null || cMarker.callout != null || cMarker.title != null) {
                if (!cMarker.isInfoWindowShown) {
                    marker.showInfoWindow()
                    cMarker.isInfoWindowShown = true
                }
            }
        }

        MapAnalytics.notifyMarkerTap(
            host,
            mapParams.mapId,
            MapUtils.getMarkerId(MapProvider.GOOGLE, marker)
        )
    }

    override fun getRotate(): Float {
        // Returns 0 before the map arrives instead of touching the unset map.
        if (!isMapReady()) return 0F
        return MapUtils.convertRotate(map.cameraPosition.bearing)
    }

    override fun setLogoPosition(position: Int) {
        // The watermark is found by its tag; if it is missing or its layout params are not
        // RelativeLayout ones, nothing changes.
        val watermark = view?.findViewWithTag<View>("GoogleWatermark")
        val layoutParams = watermark?.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.run {
            // The six parent alignments are cleared first so the new placement does not combine
            // with an earlier one.
            addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            // 0 puts it bottom-start, 1 bottom-centre, 2 bottom-end; any other value leaves none
            // of the cleared parent alignments set.
            when (position) {
                0 -> {
                    addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
                1 -> {
                    addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
                2 -> {
                    addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                }
            }
            watermark?.requestLayout()
        }
    }

    override fun setMinZoom(minScale: Float) {
        // google map的缩放级别限制在[3,20]
        var temp_minScale = minScale
        if(temp_minScale < 3f) temp_minScale = 3f
        if(temp_minScale > 20f) temp_minScale = 20f
        // The preference is written only when the clamped value differs from the map's current
        // minimum; 2 becomes 3 and is skipped if the minimum is already 3.
        if (map.minZoomLevel != temp_minScale) {
            map.setMinZoomPreference(temp_minScale)
        }
    }

    override fun setMaxZoom(maxScale: Float) {
        // google map的缩放级别限制在[3,20]
        var temp_maxScale = maxScale
        if(temp_maxScale < 3f) temp_maxScale = 3f
        if(temp_maxScale > 20f) temp_maxScale = 20f
        if (map.maxZoomLevel != temp_maxScale) {
            map.setMaxZoomPreference(temp_maxScale)
        }
    }

    override fun setMyLocationEnabled(visible: Boolean) {
        // A detached fragment changes nothing, including the stored myLocation.
        if (context == null) {
            return
        }

        if (visible) {
            map.setOnMyLocationChangeListener { location ->
                // 忽略经纬度为0的定位回调
                if (location.latitude == 0.0 || location.longitude == 0.0) {
                    return@setOnMyLocationChangeListener
                }

                // Only fixes with both coordinates non-zero reach myLocation; otherwise the
                // previous value is kept.
                myLocation = LatLng(location.latitude, location.longitude)

            }
            map.isMyLocationEnabled = true
        } else {
            // Turning location off clears the cached position and the listener before disabling
            // the layer.
            myLocation = null
            map.setOnMyLocationChangeListener(null)
            map.isMyLocationEnabled = false
        }
    }

    override fun includePoints(points: List<LatLng>) = mapContext.includePoints(points)

    override fun trySetSync(
        longitude: Double?,
        latitude: Double?,
        scale: Float?,
        rotate: Float?,
        tilt: Float?
    ) {
        // A call with every argument null leaves the camera untouched.
        if (latitude == null &&
            longitude == null &&
            scale == null &&
            rotate == null &&
            tilt == null
        ) {
            return
        }

        // Rotation is converted to the map's bearing and scale is clamped to [3,20]; tilt is
        // passed through unchanged.
        val cRotate = rotate?.let { MapUtils.convertRotate(it) }
        // google map的缩放级别限制在[3,20]
        val cScale = scale?.let {
            var temp = it
            if (temp < 3f) temp = 3f
            if (temp > 20f) temp = 20f
            temp
        }

        // Giving only one of latitude and longitude logs an error but still moves: the missing
        // coordinate is taken from the current camera target.
        if (
            (latitude != null && longitude == null) ||
            (latitude == null && longitude != null)
        ) {
            Log.e("GoogleMapFragment", "trySetSync latitude/longitude should not be null! latitude:$latitude longitude:$longitude")
        }

        // Four cases follow: a position with scale only animates to that point and zoom; a
        // position alone moves without animation; scale alone animates the zoom; anything with
        // rotate or tilt animates a full camera position.
        if (latitude != null || longitude != null) {
            if (scale != null && rotate == null && tilt == null) {
                postUpdateCamera {
                    // lazy reads the current target only when a coordinate is missing, and the
                    // read happens inside the posted block, so it sees the camera as it is then.
                    val target by lazy { map.cameraPosition.target }
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            GLatLng(
                                latitude ?: target.latitude,
                                longitude ?: target.longitude
                            ),
                            cScale!!
                        ),
                        400, null
                    )
                }
                return
            }

            if (scale == null && rotate == null && tilt == null) {
                // Passes false to postUpdateCamera, unlike the animated cases.
                postUpdateCamera(false) {
                    val target by lazy { map.cameraPosition.target }
                    map.moveCamera(
                        CameraUpdateFactory.newLatLng(
                            GLatLng(
                                latitude ?: target.latitude,
                                longitude ?: target.longitude
                            )
                        )
                    )
                }
                return
            }
        } else {
            // Example: trySetSync(null, null, 25f, null, null) animates the zoom to 20 over 400
            // ms.
            if (scale != null && rotate == null && tilt == null) {
                postUpdateCamera {
                    map.animateCamera(CameraUpdateFactory.zoomTo(cScale!!), 400, null)
                }
                return
            }
        }

        // Each missing field comes from the current camera; rotate alone keeps target, zoom and
        // tilt and changes only the bearing.
        postUpdateCamera {
            val cameraPosition by lazy { map.cameraPosition }

            map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        GLatLng(
                            latitude ?: cameraPosition.target.latitude,
                            longitude ?: cameraPosition.target.longitude
                        ),
                        cScale ?: cameraPosition.zoom,
                        tilt ?: cameraPosition.tilt,
                        cRotate ?: cameraPosition.bearing
                    )
                ), 400, null
            )
        }
    }

    override fun setBuildingsEnabled(value: Boolean) {
        map.isBuildingsEnabled = value
    }

    override fun setMarkers(list: List<com.syvonix.mop.plugins.maps.map.model.Marker?>?, clear: Boolean) {
        // Clearing also sets mapParams.markers to null, so this list and later ones are drawn at
        // once rather than queued; the cluster manager is emptied and reclustered only if it holds
        // items.
        if (clear) {
            mapParams.markers = null
            markers.forEach {
                it.remove()
            }
            markers.clear()
            clusterManager?.let {
                if (it.algorithm.items.isNotEmpty()) {
                    it.clearItems()
                    it.cluster()
                }
            }
        }
        // A null or empty list ends here, after any clearing.
        if (list.isNullOrEmpty()) {
            return
        }
        // Until applyMapSettings has consumed the markers from params, new lists are queued and merged
        // there instead of being drawn now.
        if (mapParams.markers != null) {
            waitingAddMarkersFromApi.addAll(list)
            return
        }
        // Example: [A with joinCluster, null, B] gives cluster [A] and normal [null, B]; B is
        // drawn directly, the null is skipped and A goes to addClusterMarkers.
        val clusterMarkers = list.filter { it != null && it.joinCluster }
        val normalMarkers = list.toMutableList()
        normalMarkers.removeAll(clusterMarkers)
        // Direct markers need a context and are skipped when detached, while clustered ones are
        // still handed on.
        context?.let {
            for (marker in normalMarkers) {
                if (marker == null) {
                    continue
                }
                addMarker(it, marker)
            }
        }
        if (clusterMarkers.isNotEmpty()) {
            addClusterMarkers(clusterMarkers)
        }
    }

    override fun updateCustomCalloutCovers(params: List<CustomCalloutCoverParams>) {
        super.updateCustomCalloutCovers(params)
        // super.updateCustomCalloutCovers runs even before the map arrives; only the marker
        // refresh waits for it.
        if (!isMapReady()) {
            return
        }
        val clusterMarkers = clusterManager?.markerCollection?.markers
        // Covers both directly drawn markers and those the cluster manager currently shows.
        for (marker in markers + (clusterMarkers ?: emptyList())) {
            val cMarker = MapUtils.toMarker(MapProvider.GOOGLE, marker) ?: continue
            if (!MapUtils.shouldDisplayCallout(cMarker)) {
                // For markers not using callout display, an open window with a custom callout is
                // hidden and shown again to redraw it; the rest are updated in place by
                // updateGoogleMarker.
                if (marker.isInfoWindowShown && cMarker.customCallout != null) {
                    marker.hideInfoWindow()
                    marker.showInfoWindow()
                }
                continue
            }
            updateGoogleMarker(this, cMarker, marker)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before applyMapSettings, which reads map throughout.
        map = googleMap
        // applyMapSettings is skipped if the fragment is detached when the map arrives.
        context?.let {
            applyMapSettings(it)
        }
    }

    companion object Factory {
        fun create(context: Context, params: MapParams): GoogleMapFragment {
            // The library fragment built by newInstance is used only for its arguments bundle,
            // which carries the options; params are added to that bundle and it goes to the
            // returned instance.
            val proxy = GoogleMapFragment()
            val options = proxy.buildOptions(context, params)
            val mapFragment = SupportMapFragment.newInstance(options)
            val arguments = mapFragment.arguments!!
            arguments.putParcelable("params", params)
            proxy.arguments = arguments
            return proxy
        }
    }

    fun buildOptions(context: Context, params: MapParams): GoogleMapOptions {
        val option = GoogleMapOptions()
        val rotate = params.setting?.rotate ?: params.rotate
        val cRotate = MapUtils.convertRotate(rotate ?: 0F)
        val skew = params.setting?.skew ?: params.skew ?: 0F
        // latitude and longitude must be set in params, since !! throws otherwise; zoom defaults
        // to 16, bearing to the converted 0 and tilt to skew or 0.
        option.camera(
            CameraPosition.Builder()
                .target(
                    GLatLng(
                        params.latitude!!,
                        params.longitude!!
                    )
                )
                .zoom(params.scale ?: 16f)
                .bearing(cRotate)
                .tilt(skew)
                .build()
        )
        // Gesture defaults when neither setting nor the top-level field gives a value: tilt off,
        // zoom on, scroll on, rotate off; zoom controls are always off.
        var enableOverlooking =
            params.setting?.enableOverlooking ?: params.enableOverlooking ?: false
        var enableZoom = params.setting?.enableZoom ?: params.enableZoom ?: true
        var enableScroll = params.setting?.enableScroll ?: params.enableScroll ?: true
        var enableRotate = params.setting?.enableRotate ?: params.enableRotate ?: false
        option.apply {
            tiltGesturesEnabled(enableOverlooking)
            zoomGesturesEnabled(enableZoom)
            zoomControlsEnabled(false)
            scrollGesturesEnabled(enableScroll)
            rotateGesturesEnabled(enableRotate)
        }
        return option
    }

    override fun isMapReady(): Boolean {
        // True once onMapReady has assigned map.
        return ::map.isInitialized
    }
}
