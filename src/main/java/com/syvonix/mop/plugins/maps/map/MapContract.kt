package com.syvonix.mop.plugins.maps.map

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.sdk.map.model.CustomCalloutCoverParams
import com.syvonix.mop.plugins.maps.map.cluster.core.Cluster
import com.syvonix.mop.plugins.maps.map.cluster.core.ClusterManager
import com.syvonix.mop.plugins.maps.map.model.Circle
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.model.MapParams
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.model.Polygon
import com.syvonix.mop.plugins.maps.map.model.Polyline
import com.syvonix.mop.plugins.maps.map.provider.MapProvider

/**
 * A map fragment of one SDK as the host sees it: built from MapParams, it shows markers and overlays, moves its
 * camera and reports its events to the host through MapAnalytics. The SDK-typed lists are overridden with the
 * SDK's own element types.
 */
interface MapContract {

    val logTag: String
    val mapParams: MapParams
    val mapContext: Any
    var host: Host?
    var myLocation: LatLng?
    var isMapLoaded: Boolean
    var isLocked: Boolean

    /** Whether a tap on a cluster zooms the camera to its items. */
    var isClusterEnabled: Boolean
    var customCalloutCoverParams: List<CustomCalloutCoverParams>?

    /** Uptime in ms at which the last posted animated camera change ends. */
    var updateTime: Long

    /** Camera moves asked for before the map loaded; the loaded callback replays them. */
    var overlays: List<MapOverlayData>?
    val markers: MutableList<out Any>
    val polylines: MutableList<out Any>
    val circles: MutableList<out Any>
    val polygons: MutableList<out Any>
    val clusterManager: ClusterManager<MyClusterItem, *, *>?

    /** Markers set while the initial markers of mapParams wait for the map to load. */
    val waitingAddMarkersFromApi: MutableList<out Marker?>

    /** Ids of markers removed while the initial markers wait for the map to load. */
    val waitingRemoveMarkersFromApi: MutableList<Long>
    val handler: Handler

    fun getMapType(): MapProvider

    fun isMapReady(): Boolean

    fun setMarkers(markers: List<Marker?>?, clear: Boolean)

    fun setPolylines(polylines: List<Polyline?>, clear: Boolean)

    fun setCircles(circles: List<Circle?>, clear: Boolean)

    fun setPolygons(polygons: List<Polygon?>, clear: Boolean)

    fun trySetSync(longitude: Double?, latitude: Double?, scale: Float?, rotate: Float?, skew: Float?)

    /** Moves the camera so that every point shows. */
    fun includePoints(points: List<LatLng>)

    fun zoomToCluster(cluster: Cluster<MyClusterItem>)

    fun getRotate(): Float

    fun setLogoPosition(position: Int = 0)

    fun setMinZoom(minZoom: Float)

    fun setMaxZoom(maxZoom: Float)

    fun setMyLocationEnabled(enabled: Boolean)

    fun setMapType(satellite: Boolean)

    fun setPoiEnabled(enabled: Boolean)

    fun setTrafficEnabled(enabled: Boolean)

    fun setBuildingsEnabled(enabled: Boolean)

    fun setCompassEnabled(enabled: Boolean)

    fun setRotateGestures(enabled: Boolean)

    fun setTiltGestures(enabled: Boolean)

    fun setScrollGestures(enabled: Boolean)

    fun setZoomGestures(enabled: Boolean)

    /** Maps without a scale bar ignore this. */
    fun setScaleControlsEnabled(enabled: Boolean) {
    }

    /** Maps without indoor plans ignore this. */
    fun setIndoorBuildingsEnabled(enabled: Boolean) {
    }

    /** Asks the map to draw its next frame; maps that draw on every change ignore this. */
    fun refreshMap() {
    }

    /** The settings every map applies once its map exists: the cluster manager is set up. */
    fun applyMapSettings(context: Context) {
        initClusterManager(context)
    }

    /** Fragments assign their SDK's cluster manager before calling this. */
    fun initClusterManager(context: Context) {
    }

    fun updateCustomCalloutCovers(params: List<CustomCalloutCoverParams>) {
        customCalloutCoverParams = params
    }

    /** Drops what waits for the map and forgets the SDK objects; the fragments stop their handler and clusters first. */
    fun destroy() {
        overlays = null
        waitingAddMarkersFromApi.clear()
        waitingRemoveMarkersFromApi.clear()
        markers.clear()
        polylines.clear()
        circles.clear()
        polygons.clear()
    }

    /**
     * Runs a camera change on the main thread. Animated changes take 400 ms, and a change posted while one runs
     * waits until it has ended, so the changes happen one after another.
     */
    fun postUpdateCamera(animate: Boolean = true, block: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        val start = maxOf(now, updateTime)
        updateTime = start + if (animate) CAMERA_ANIMATION_MS else 0L
        handler.postDelayed(block, start - now)
    }

    /** The host's camera move: applied at once on a loaded map, else kept in overlays for the loaded callback. */
    fun moveCamera(data: MapOverlayData) {
        if (!isMapLoaded) {
            overlays = overlays.orEmpty() + data
            return
        }
        trySetSync(data.longitude, data.latitude, data.scale, data.rotate, data.skew)
        data.includePoints?.let { includePoints(it) }
    }

    /**
     * Removes the markers with the ids of the given ones, plain and clustered. While the initial markers wait
     * for the map, the ids are kept so those markers are not added.
     */
    fun removeMarkers(markers: List<Marker>) {
        val ids = markers.map { it.id }.toSet()
        if (mapParams.markers != null) {
            waitingRemoveMarkersFromApi.addAll(ids)
            waitingAddMarkersFromApi.removeAll { it != null && it.id in ids }
            return
        }
        val manager = clusterManager ?: return
        this.markers.removeAll { manager.removeMarkerOf(it, ids) }
        manager.removeItems(ids)
    }

    /** Adds markers to the clusters, replacing earlier ones with the same ids, and clusters again. */
    fun addClusterMarkers(markers: List<Marker?>) {
        val models = markers.filterNotNull()
        removeMarkers(models)
        val manager = clusterManager ?: return
        manager.addItems(models.map { MyClusterItem(LatLng(it.latitude, it.longitude), it) })
        manager.cluster()
    }

    /** A camera change the host asked for: centre, scale, rotation, skew and the points to show. */
    data class MapOverlayData(
        val longitude: Double? = null,
        val latitude: Double? = null,
        val scale: Float? = null,
        val rotate: Float? = null,
        val skew: Float? = null,
        val includePoints: List<LatLng>? = null,
    )

    companion object {
        const val CAMERA_ANIMATION_MS = 400L
    }
}
