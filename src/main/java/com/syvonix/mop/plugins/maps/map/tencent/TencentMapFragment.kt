/*
 * Shows a MapContract map on the Tencent map SDK inside a SupportMapFragment. newInstance stores
 * the MapParams in the fragment's arguments. onViewCreated then runs applyMapSettings, which sets
 * up the cluster manager, camera, flags and overlays from those params and wires the SDK listeners
 * to MapAnalytics. Until the map's loaded callback runs, markers set by the host wait in
 * waitingAddMarkersFromApi, removals wait in waitingRemoveMarkersFromApi, and camera moves wait in
 * overlays; the callback replays them. Every camera change goes through postUpdateCamera on the
 * main-thread handler, so animations follow one another, and onDestroy clears that handler, the
 * clusters and the kept SDK objects.
 */
package com.syvonix.mop.plugins.maps.map.tencent

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.host.findHostFromParent
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.sdk.map.model.CustomCalloutCoverParams
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.common.util.MapSupportChecker
import com.syvonix.mop.plugins.maps.map.MapContract
import com.syvonix.mop.plugins.maps.map.cluster.core.Cluster
import com.syvonix.mop.plugins.maps.map.cluster.core.TencentClusterManager
import com.syvonix.mop.plugins.maps.map.event.MapAnalytics
import com.syvonix.mop.plugins.maps.map.marker.MarkerViewCreator
import com.syvonix.mop.plugins.maps.map.marker.loadMarkerIcon
import com.syvonix.mop.plugins.maps.map.marker.localBitmap
import com.syvonix.mop.plugins.maps.map.model.Circle
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.model.MapParams
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.model.Polygon
import com.syvonix.mop.plugins.maps.map.model.Polyline
import com.syvonix.mop.plugins.maps.map.model.TencentLatLng
import com.syvonix.mop.plugins.maps.map.provider.ColorUtils
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapSettings
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.syvonix.mop.plugins.maps.utils.BitmapUtils2
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions

/**
 * 腾讯地图
 * The map of MapContract on the Tencent map SDK; its zoom levels are the applet's scales.
 */
class TencentMapFragment : SupportMapFragment(), MapContract {

    companion object {
        /**
         * The privacy flags of both the map SDK and the location SDK are set from MapSettings
         * before the fragment is built. The params travel in the arguments under the key "params",
         * where mapParams reads them back.
         */
        fun newInstance(context: Context, params: MapParams): TencentMapFragment {
            TencentMapInitializer.setAgreePrivacy(MapSettings.isTencentMapAgreePrivacy(context))
            TencentLocationManager.setUserAgreePrivacy(MapSettings.isTencentLocationAgreePrivacy(context))
            return TencentMapFragment().apply {
                arguments = Bundle().apply { putParcelable("params", params) }
            }
        }
    }

    override val logTag = "TencentMapFragment"
    /**
     * Read once, on first use. It requires the "params" parcelable that newInstance puts into the
     * arguments.
     */
    override val mapParams: MapParams by lazy { arguments!!.getParcelable<MapParams>("params")!! }

    /** The host's map calls go to the map itself. */
    override val mapContext: TencentMap
        get() = map
    /**
     * Starts at 0, so the first postUpdateCamera uses maxOf(now, 0) = now and runs its block with
     * no delay.
     */
    override var updateTime: Long = 0
    override var host: Host? = null
        get() = field ?: view?.findHostFromParent()?.also { field = it }
    override var myLocation: LatLng? = null
    override var overlays: List<MapContract.MapOverlayData>? = null
    /**
     * SDK objects now on the map. They are kept so that a clear can remove them from the map and
     * destroy can forget them.
     */
    override val markers = ArrayList<Marker>()
    override val polylines = ArrayList<com.tencent.tencentmap.mapsdk.maps.model.Polyline>()
    override val circles = ArrayList<com.tencent.tencentmap.mapsdk.maps.model.Circle>()
    override val polygons = ArrayList<com.tencent.tencentmap.mapsdk.maps.model.Polygon>()
    override var isLocked = false
    override var isMapLoaded = false
    override var isClusterEnabled = true
    override val waitingAddMarkersFromApi = ArrayList<com.syvonix.mop.plugins.maps.map.model.Marker?>()
    override val waitingRemoveMarkersFromApi = ArrayList<Long>()
    override val handler = Handler(Looper.getMainLooper())
    override var customCalloutCoverParams: List<CustomCalloutCoverParams>? = null
    /**
     * Assigned in initClusterManager during onViewCreated and null before that, which is why every
     * caller goes through ?.
     */
    override var clusterManager: TencentClusterManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The logo takes the default position 0 (bottom-left) before the rest of the settings are
        // applied.
        setLogoPosition()
        applyMapSettings(view.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns the location layer off when the view goes, which also drops myLocation.
        setMyLocationEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }

    override fun destroy() {
        // Pending camera blocks are removed first, so none of them runs after the SDK objects are
        // forgotten. Then the clusters are destroyed, and finally MapContract clears the shared
        // lists.
        handler.removeCallbacksAndMessages(null)
        clusterManager?.destroy()
        super.destroy()
    }

    override fun getMapType() = MapProvider.TENCENT

    override fun isMapReady() = map != null

    override fun initClusterManager(context: Context) {
        // The manager is assigned before the super call, as MapContract asks. Taps on plain
        // markers and on cluster items both go to showMarkerInfo.
        val clusterManager = TencentClusterManager(context, this)
        this.clusterManager = clusterManager
        super.initClusterManager(context)
        clusterManager.setOnMarkerClickListener { showMarkerInfo(it) }
        clusterManager.setOnClusterItemClickListener { showMarkerInfo(it) }
        // A cluster tap zooms to the cluster only when isClusterEnabled is set, but it is reported
        // every time. The report uses the marker's hash code as its id and lists the ids of the
        // items. Returning true consumes the tap.
        clusterManager.setOnClusterClickListener { marker, cluster ->
            if (isClusterEnabled) {
                zoomToCluster(cluster)
            }
            MapAnalytics.notifyClusterTap(host, mapParams.mapId, marker.hashCode().toLong(), cluster.position, cluster.items.map { it.model.id })
            true
        }
    }

    /** Applies the params (camera, limits, flags, overlays) and reports the map's events to the host. */
    override fun applyMapSettings(context: Context) {
        // The super call runs initClusterManager first, so the listeners below that use
        // clusterManager find it already set.
        super.applyMapSettings(context)
        val params = mapParams
        // Fixes for the my-location layer come from DeviceLocationSource, which is built on the
        // application context.
        map.setLocationSource(DeviceLocationSource(context.applicationContext))
        // The defaults 3 and 20 are the same bounds that setMinZoom and setMaxZoom clamp to. For
        // example, a minScale of 1 ends up as 3.
        setMinZoom(params.minScale ?: 3f)
        setMaxZoom(params.maxScale ?: 20f)
        // Latitude and longitude must be present here. Scale defaults to 16. Skew and rotate take
        // the nested setting first, then the top-level param, then 0.
        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    TencentLatLng(params.latitude!!, params.longitude!!),
                    params.scale ?: 16f,
                    params.setting?.skew ?: params.skew ?: 0f,
                    MapUtils.convertRotate(params.setting?.rotate ?: params.rotate ?: 0f)
                )
            )
        )
        // The night style follows the host's dark mode when the system is dark; satellite replaces it.
        if (host?.appConfig?.darkMode == true && MapSupportChecker.isDarkMode(context)) {
            map.mapType = TencentMap.MAP_TYPE_DARK
        }
        // This runs after the dark check so that satellite, when on, replaces the dark type. When
        // satellite is off, setMapType only resets a satellite type, so a dark type set above
        // stays.
        setMapType(params.setting?.enableSatellite ?: params.enableSatellite ?: false)
        setTiltGestures(params.setting?.enableOverlooking ?: params.enableOverlooking ?: false)
        setZoomGestures(params.setting?.enableZoom ?: params.enableZoom ?: true)
        setScrollGestures(params.setting?.enableScroll ?: params.enableScroll ?: true)
        setRotateGestures(params.setting?.enableRotate ?: params.enableRotate ?: false)
        setTrafficEnabled(params.setting?.enableTraffic ?: params.enableTraffic ?: false)
        // Buildings and POIs read only the top-level params, not the nested setting.
        setBuildingsEnabled(params.enableBuilding ?: true)
        setPoiEnabled(params.enablePoi ?: true)
        setCompassEnabled(params.setting?.showCompass ?: params.showCompass ?: false)
        setScaleControlsEnabled(params.setting?.showScale ?: params.showScale ?: false)
        setMyLocationEnabled(params.setting?.showLocation ?: params.showLocation ?: false)
        // Circles, polygons and polylines are drawn at once. Markers are not: they wait for the
        // loaded callback.
        params.circles?.let { setCircles(it, true) }
        params.polygons?.let { setPolygons(it, true) }
        params.polyline?.let { setPolylines(it, true) }
        map.setOnMapLoadedCallback {
            isMapLoaded = true
            // The camera fits the initial points first; the queued overlays further down run after
            // it in the handler.
            params.includePoints?.let { includePoints(it) }
            // The initial markers join the ones set meanwhile, less the ones removed meanwhile.
            params.markers?.let { initial ->
                params.markers = null
                // For example, initial markers [A, B], with C added and B removed during the wait,
                // put A and C on the map.
                val newMarkers = (initial + waitingAddMarkersFromApi).filterNotNull()
                    .filter { !waitingRemoveMarkersFromApi.contains(it.id) }
                waitingAddMarkersFromApi.clear()
                waitingRemoveMarkersFromApi.clear()
                setMarkers(newMarkers, true)
            }
            // Queued camera moves replay in the order they were asked for. Each one passes through
            // postUpdateCamera, so animated moves wait for the one before.
            overlays?.forEach {
                trySetSync(it.longitude, it.latitude, it.scale, it.rotate, it.skew)
                it.includePoints?.let { points -> includePoints(points) }
            }
            overlays = null
            // Reported last, after the initial markers and camera moves have been handed on.
            MapAnalytics.notifyMapLoaded(host, params.mapId)
        }
        map.setOnMapClickListener { MapAnalytics.notifyMapTap(host, params.mapId, it.longitude, it.latitude) }
        map.setOnMapPoiClickListener {
            MapAnalytics.notifyPoiTap(host, params.mapId, it.name, it.position.longitude, it.position.latitude)
        }
        // Marker taps go to the cluster manager, which calls the listeners set in
        // initClusterManager. When there is no manager, the listener returns false.
        map.setOnMarkerClickListener { clusterManager?.onMarkerClick(it) ?: false }
        map.setOnInfoWindowClickListener {
            // A callout tap is reported with the model that MapUtils.toMarker gives for the tapped
            // marker.
            MapAnalytics.notifyCalloutTap(host, params.mapId, MapUtils.toMarker(MapProvider.TENCENT, it))
        }
        map.setOnMyLocationChangeListener {
            // A fix with a zero coordinate is ignored.
            if (it.latitude != 0.0 && it.longitude != 0.0) {
                myLocation = LatLng(it.latitude, it.longitude)
            }
        }
        map.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            // Only the first change of a move reports its start.
            private var canReport = true

            override fun onCameraChange(position: CameraPosition) {
                if (canReport) {
                    canReport = false
                    MapAnalytics.notifyRegionChange(host, params.mapId, true)
                }
            }

            override fun onCameraChangeFinished(position: CameraPosition) {
                // Re-arms the start report, then sends the final camera. That means the bearing
                // converted with convertRotate, the tilt, the zoom and the target. It also sends
                // the south-west and north-east corners of the visible region. Clusters are then
                // recomputed for the new view.
                canReport = true
                val bounds = map.projection.visibleRegion.latLngBounds
                MapAnalytics.notifyRegionChange(
                    host, params.mapId, false, null, MapUtils.convertRotate(position.bearing), position.tilt,
                    position.zoom, position.target.longitude, position.target.latitude,
                    bounds.southwest.longitude, bounds.southwest.latitude,
                    bounds.northeast.longitude, bounds.northeast.latitude
                )
                clusterManager?.onCameraIdle()
            }
        })
    }

    /** The device's fixes in GCJ-02 from the Tencent location SDK, every 2 s while my location is on. */
    private class DeviceLocationSource(private val context: Context) : LocationSource, TencentLocationListener {
        private var manager: TencentLocationManager? = null
        private var listener: LocationSource.OnLocationChangedListener? = null

        /**
         * The map calls this when the location layer turns on, and each call builds a new manager.
         * Each fix is forwarded to the listener the map passed in.
         */
        override fun activate(listener: LocationSource.OnLocationChangedListener) {
            this.listener = listener
            manager = TencentLocationManager(context).apply {
                coordinateType = TencentLocationManager.COORDINATE_TYPE_GCJ02
                requestLocationUpdates(TencentLocationRequest.create().apply { interval = 2000 }, this@DeviceLocationSource)
            }
        }

        override fun deactivate() {
            // Stops the updates and drops both references, so any fix that arrives later has no
            // listener to reach.
            manager?.removeUpdates(this)
            manager = null
            listener = null
        }

        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            // Failed or null fixes are dropped. Only latitude and longitude are copied into the
            // Android Location, which keeps the SDK's provider name.
            if (error != TencentLocation.ERROR_OK || location == null) return
            listener?.onLocationChanged(Location(location.provider).apply {
                latitude = location.latitude
                longitude = location.longitude
            })
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        }
    }

    /** Shows all points with 20 dp of padding. */
    override fun includePoints(points: List<LatLng>) {
        // An empty list does nothing. So does a detached fragment, because its context is needed
        // to turn 20 dp into pixels.
        if (points.isEmpty()) return
        val context = context ?: return
        val builder = LatLngBounds.Builder()
        // The bounds are built now, and only the camera animation waits its turn in
        // postUpdateCamera.
        points.forEach { builder.include(TencentLatLng(it.latitude, it.longitude)) }
        postUpdateCamera {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtils.dp2px(context, 20)))
        }
    }

    override fun zoomToCluster(cluster: Cluster<MyClusterItem>) {
        // Fits the camera to the positions of every item in the tapped cluster.
        includePoints(cluster.items.map { it.position })
    }

    /** Toggles the marker's info window (kept open for "ALWAYS" callouts) and reports the tap. */
    private fun showMarkerInfo(marker: Marker): Boolean {
        // A marker without a model still consumes the tap, returning true, but reports nothing.
        val model = MapUtils.toMarker(MapProvider.TENCENT, marker) ?: return true
        // Markers whose icon already draws the callout get no info window. Otherwise an open
        // window closes unless its display is "ALWAYS". A closed window opens only when the model
        // has a callout, a custom callout or a title.
        if (!MapUtils.shouldDisplayCallout(model)) {
            val display = model.customCallout?.display ?: model.callout?.display
            if (marker.isInfoWindowShown && display != "ALWAYS") {
                marker.hideInfoWindow()
            } else if (model.customCallout != null || model.callout != null || model.title != null) {
                marker.showInfoWindow()
            }
        }
        MapAnalytics.notifyMarkerTap(host, mapParams.mapId, model.id)
        return true
    }

    /**
     * Returns 0 until the map exists.
     */
    override fun getRotate(): Float = if (isMapReady()) MapUtils.convertRotate(map.cameraPosition.bearing) else 0f

    override fun setMarkers(markers: List<com.syvonix.mop.plugins.maps.map.model.Marker?>?, clear: Boolean) {
        // A clear also sets mapParams.markers to null. That drops any initial markers still
        // waiting and sends the new markers straight to the map.
        if (clear) {
            mapParams.markers = null
            this.markers.forEach { it.remove() }
            this.markers.clear()
            // Clustered items are cleared and re-clustered only when the manager holds any items.
            clusterManager?.takeIf { it.algorithm.items.isNotEmpty() }?.let {
                it.clearItems()
                it.cluster()
            }
        }
        // With null or empty input, a clear leaves the map empty and no clear changes nothing.
        if (markers.isNullOrEmpty()) return
        // Until the loaded map has added the initial markers, new ones wait with them.
        if (mapParams.markers != null) {
            waitingAddMarkersFromApi.addAll(markers)
            return
        }
        // Plain markers are added one at a time. The joinCluster ones go to the cluster manager
        // together, so it clusters only once.
        val clusterMarkers = markers.filter { it != null && it.joinCluster }
        markers.filterNotNull().filter { !it.joinCluster }.forEach { addMarker(it) }
        if (clusterMarkers.isNotEmpty()) {
            addClusterMarkers(clusterMarkers)
        }
    }

    private fun addMarker(model: com.syvonix.mop.plugins.maps.map.model.Marker) {
        // removeMarkers first drops any plain or clustered marker with this id. Without a cluster
        // manager, it removes nothing.
        removeMarkers(listOf(model))
        markers.add(createMarker(model))
    }

    /** A marker for the model, carrying it as its tag; its icon loads from a URL, a local path or the default. */
    fun createMarker(model: com.syvonix.mop.plugins.maps.map.model.Marker): Marker {
        // Needs an attached fragment, because requireContext throws when there is no context.
        val context = requireContext()
        val options = MarkerOptions(TencentLatLng(model.latitude, model.longitude))
            .rotation(model.rotate)
            .title(model.title)
        model.anchor?.let { options.anchor(it.x, it.y) }
        val marker = map.addMarker(options)
        marker.tag = model
        // When the callout is drawn into the icon, the callout view is rendered to a bitmap.
        // Otherwise loadMarkerIcon sets the icon through its callback.
        val viewIcon = if (MapUtils.shouldDisplayCallout(model)) {
            MarkerViewCreator.createView(context, host, this, model)
        } else null
        if (viewIcon != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(viewIcon)))
        } else {
            loadMarkerIcon(context, host, model) { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
        }
        // "ALWAYS" callouts open as soon as the marker is created.
        if ((model.customCallout?.display ?: model.callout?.display) == "ALWAYS") {
            marker.showInfoWindow()
        }
        return marker
    }

    /** Lines with fewer than two points are skipped; an arrow line shows its arrow from a URL, a local path or the default. */
    override fun setPolylines(polylines: List<Polyline?>, clear: Boolean) {
        // The clear runs even while detached. New lines need the context to turn dp widths into
        // pixels.
        if (clear) {
            this.polylines.forEach { it.remove() }
            this.polylines.clear()
        }
        val context = context ?: return
        for (polyline in polylines) {
            val points = polyline?.points
            if (points == null || points.size < 2) continue
            // Colours fall back to 0xFF333333. The width defaults to 3 dp and negative widths
            // become 0, so a width of -2 draws at 0 px.
            val options = PolylineOptions()
                .addAll(points.map { TencentLatLng(it.latitude, it.longitude) })
                .color(ColorUtils.parseColor(polyline.color, 0xFF333333))
                .width(DensityUtils.dpToPx(context, maxOf(polyline.width ?: 3f, 0f)))
                .arrow(polyline.arrowLine)
            polyline.colorList?.let { colors -> options.colors(colors.map { ColorUtils.parseColor(it, 0xFF333333) }) }
            val added = map.addPolyline(options)
            this.polylines.add(added)
            // The arrow texture is set after the line has been added. A network URL sets it from
            // ImageLoader's success callback, and a failed load sets nothing. Any other value goes
            // through localBitmap, falling back to the bundled footprint drawable.
            if (!polyline.arrowLine) continue
            val icon = polyline.arrowIconPath
            if (URLUtil.isNetworkUrl(icon)) {
                ImageLoader.get(context).load(icon, object : BitmapCallback {
                    override fun onLoadSuccess(bitmap: Bitmap) {
                        added.setArrowTexture(BitmapDescriptorFactory.fromBitmap(bitmap))
                    }

                    override fun onLoadFailure() {
                    }
                })
            } else {
                val bitmap = localBitmap(context, host, icon)
                    ?: BitmapFactory.decodeResource(context.resources, R.drawable.fin_mop_plugins_map_line_foot_print)
                added.setArrowTexture(BitmapDescriptorFactory.fromBitmap(bitmap))
            }
        }
    }

    override fun setCircles(circles: List<Circle?>, clear: Boolean) {
        if (clear) {
            this.circles.forEach { it.remove() }
            this.circles.clear()
        }
        val context = context ?: return
        // Null entries are skipped. The fill falls back to 0, which as ARGB is fully transparent,
        // and the stroke follows the same colour and width rules as polylines.
        circles.filterNotNull().forEach {
            val options = CircleOptions()
                .center(TencentLatLng(it.latitude, it.longitude))
                .radius(it.radius)
                .strokeColor(ColorUtils.parseColor(it.color, 0xFF333333))
                .fillColor(ColorUtils.parseColor(it.fillColor, 0L))
                .strokeWidth(DensityUtils.dpToPx(context, maxOf(it.strokeWidth ?: 3f, 0f)))
            this.circles.add(map.addCircle(options))
        }
    }

    /** Polygons with fewer than three points are skipped. */
    override fun setPolygons(polygons: List<Polygon?>, clear: Boolean) {
        if (clear) {
            this.polygons.forEach { it.remove() }
            this.polygons.clear()
        }
        val context = context ?: return
        // Null polygons are skipped along with short ones. The stroke and fill fallbacks match the
        // ones for circles.
        polygons.forEach {
            val points = it?.points
            if (points == null || points.size < 3) return@forEach
            val options = PolygonOptions()
                .addAll(points.map { p -> TencentLatLng(p.latitude, p.longitude) })
                .strokeColor(ColorUtils.parseColor(it.strokeColor, 0xFF333333))
                .fillColor(ColorUtils.parseColor(it.fillColor, 0L))
                .strokeWidth(DensityUtils.dpToPx(context, maxOf(it.strokeWidth ?: 3f, 0f)))
            this.polygons.add(map.addPolygon(options))
        }
    }

    /**
     * Moves the camera: a lone latitude or longitude is logged and completed from the current target; the
     * scale is clamped to 3..20; a centre alone jumps, anything else animates.
     */
    override fun trySetSync(longitude: Double?, latitude: Double?, scale: Float?, rotate: Float?, skew: Float?) {
        // hasPosition is true when either coordinate is given, and a call with nothing at all
        // returns here.
        val hasPosition = latitude != null || longitude != null
        if (!hasPosition && scale == null && rotate == null && skew == null) return
        if ((latitude == null) != (longitude == null)) {
            Log.e(logTag, "trySetSync latitude/longitude should not be null! latitude:$latitude longitude:$longitude")
        }
        // Only a centre with nothing else jumps. For example, latitude 30 alone logs the error
        // above, keeps the current longitude and moves without animation, so postUpdateCamera adds
        // no 400 ms.
        val animate = !(hasPosition && scale == null && rotate == null && skew == null)
        postUpdateCamera(animate) {
            // The current camera is read when the block runs, not when it is posted, so the change
            // builds on the moves queued before it.
            val current = map.cameraPosition
            val position = CameraPosition(
                TencentLatLng(latitude ?: current.target.latitude, longitude ?: current.target.longitude),
                scale?.coerceIn(3f, 20f) ?: current.zoom,
                skew ?: current.tilt,
                rotate?.let { MapUtils.convertRotate(it) } ?: current.bearing
            )
            val update = CameraUpdateFactory.newCameraPosition(position)
            if (animate) map.animateCamera(update) else map.moveCamera(update)
        }
    }

    override fun updateCustomCalloutCovers(params: List<CustomCalloutCoverParams>) {
        super.updateCustomCalloutCovers(params)
        // Markers drawn with their callout get new icons; open custom info windows are shown again.
        (markers + (clusterManager?.markerCollection?.markers ?: emptyList())).forEach { marker ->
            val model = MapUtils.toMarker(MapProvider.TENCENT, marker) ?: return@forEach
            if (MapUtils.shouldDisplayCallout(model)) {
                MarkerViewCreator.createView(requireContext(), host, this, model)?.let {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(it)))
                }
            } else if (marker.isInfoWindowShown && model.customCallout != null) {
                marker.hideInfoWindow()
                marker.showInfoWindow()
            }
        }
    }

    /** 0 bottom-left, 1 bottom-centre, 2 bottom-right; other values leave the logo. */
    override fun setLogoPosition(position: Int) {
        if (position in 0..2) {
            map.uiSettings.setLogoPosition(position, null)
        }
    }

    /** Clamped to 3..20. */
    override fun setMinZoom(minZoom: Float) {
        map.setMinZoomLevel(minZoom.coerceIn(3f, 20f))
    }

    override fun setMaxZoom(maxZoom: Float) {
        // Clamped to 3..20, like the minimum.
        map.setMaxZoomLevel(maxZoom.coerceIn(3f, 20f))
    }

    /** Does nothing while detached; turning it off forgets the last fix. */
    override fun setMyLocationEnabled(enabled: Boolean) {
        if (context == null) return
        if (!enabled) {
            myLocation = null
        }
        map.isMyLocationEnabled = enabled
    }

    override fun setMapType(satellite: Boolean) {
        // Turning satellite off resets only a satellite type to normal, so the dark type set in
        // applyMapSettings survives.
        if (satellite) {
            map.mapType = TencentMap.MAP_TYPE_SATELLITE
        } else if (map.mapType == TencentMap.MAP_TYPE_SATELLITE) {
            map.mapType = TencentMap.MAP_TYPE_NORMAL
        }
    }

    override fun setPoiEnabled(enabled: Boolean) {
        map.setPoisEnabled(enabled)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        map.isTrafficEnabled = enabled
    }

    override fun setBuildingsEnabled(enabled: Boolean) {
        map.setBuildingEnable(enabled)
    }

    override fun setCompassEnabled(enabled: Boolean) {
        map.uiSettings.setCompassEnabled(enabled)
    }

    override fun setScaleControlsEnabled(enabled: Boolean) {
        map.uiSettings.setScaleViewEnabled(enabled)
    }

    override fun setRotateGestures(enabled: Boolean) {
        map.uiSettings.isRotateGesturesEnabled = enabled
    }

    override fun setTiltGestures(enabled: Boolean) {
        map.uiSettings.setTiltGesturesEnabled(enabled)
    }

    override fun setScrollGestures(enabled: Boolean) {
        map.uiSettings.setScrollGesturesEnabled(enabled)
    }

    override fun setZoomGestures(enabled: Boolean) {
        map.uiSettings.setZoomGesturesEnabled(enabled)
    }
}
