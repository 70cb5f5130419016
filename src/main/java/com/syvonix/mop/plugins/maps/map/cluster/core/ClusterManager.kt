/*
 * Runs the clustering cycle shared by the Baidu, Google and Tencent managers. Items go into the
 * algorithm. cluster() clears its own markers, asks the algorithm for the groups at the current
 * zoom, and draws item markers or one cluster marker per group. onCameraIdle repeats this when the
 * zoom changes. Taps return through onMarkerClick, which picks a listener from the clusters map
 * and markerCollection built by the last cluster(). Nothing appears until cluster() or
 * onCameraIdle first runs.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

import android.content.Context
import com.syvonix.mop.plugins.maps.map.model.Marker

/**
 * Shows cluster items on a map: items close together at the current zoom become one cluster marker, the others
 * one marker each. The SDK subclasses create and remove the map markers (type M; O is the SDK's marker options)
 * and route their map's marker clicks to onMarkerClick.
 */
abstract class ClusterManager<T : ClusterItem, M, O>(protected val context: Context) {

    /** A tap on a marker that is not managed as a cluster item. */
    fun interface OnMarkerClickListener<M> {
        fun onMarkerClick(marker: M): Boolean
    }

    /** A tap on the marker of a single cluster item. */
    fun interface OnClusterItemClickListener<M> {
        fun onClusterItemClick(marker: M): Boolean
    }

    /** A tap on a cluster's marker. */
    fun interface OnClusterClickListener<M, T : ClusterItem> {
        fun onClusterClick(marker: M, cluster: Cluster<T>): Boolean
    }

    val algorithm: Algorithm<T> = GridBasedAlgorithm()

    /** Markers of single items. */
    val markerCollection = MarkerCollection<M>()

    /** Markers of clusters. */
    val clusterMarkerCollection = MarkerCollection<M>()

    /**
     * Maps each cluster marker from the last cluster() to its group; a tap finds the group through
     * the equals and hashCode of the SDK marker type.
     */
    private val clusters = HashMap<M, Cluster<T>>()
    private val clusteringDisabled = false
    /**
     * Zoom of the last cluster() run. It stays null until the first run, so the first onCameraIdle
     * always clusters.
     */
    private var clusteredZoom: Float? = null
    private var markerClickListener: OnMarkerClickListener<M>? = null
    private var clusterItemClickListener: OnClusterItemClickListener<M>? = null
    private var clusterClickListener: OnClusterClickListener<M, T>? = null

    /** A marker on the map for one item, carrying the item's model. */
    protected abstract fun createItemMarker(item: T): M

    /** A marker on the map at the cluster's position, showing its size. */
    protected abstract fun createClusterMarker(cluster: Cluster<T>): M

    /** Takes the marker off the map. */
    abstract fun removeMarker(marker: M)

    /** The model the marker carries. */
    abstract fun markerModel(marker: M): Marker?

    /** The zoom level (applet scale) the camera shows. */
    protected abstract fun currentZoom(): Float

    fun setOnMarkerClickListener(listener: OnMarkerClickListener<M>?) {
        markerClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<M>?) {
        clusterItemClickListener = listener
    }

    fun setOnClusterClickListener(listener: OnClusterClickListener<M, T>?) {
        clusterClickListener = listener
    }

    fun isClusteringDisabled() = clusteringDisabled

    /**
     * Only stores the items; the map keeps its old markers until cluster() or a zoom change in
     * onCameraIdle redraws. The same holds for clearItems.
     */
    fun addItems(items: Collection<T>) {
        algorithm.addItems(items)
    }

    fun clearItems() {
        algorithm.clearItems()
    }

    /** Removes the items whose models have these ids and shows the rest again. */
    fun removeItems(ids: Set<Long>) {
        // Every held item whose model id is in ids goes; when none match, nothing is redrawn.
        val removed = algorithm.items.filter { it.model.id in ids }
        if (removed.isNotEmpty()) {
            algorithm.removeItems(removed)
            cluster()
        }
    }

    /** Removes the map marker (of type M) from the map when its model's id is one of ids. */
    @Suppress("UNCHECKED_CAST")
    fun removeMarkerOf(marker: Any, ids: Set<Long>): Boolean {
        // Takes any map marker, managed or not, off the map only. It stays listed in the
        // collections until the next cluster() or destroy clears them.
        val m = marker as M
        val id = markerModel(m)?.id ?: return false
        if (id !in ids) return false
        removeMarker(m)
        return true
    }

    /** Replaces the shown markers by the clusters of the items at the current zoom. */
    fun cluster() {
        // Removing first keeps markers from an earlier zoom off the map and empties clusters
        // before it is refilled.
        removeShownMarkers()
        val zoom = currentZoom()
        clusteredZoom = zoom
        for (cluster in algorithm.getClusters(zoom)) {
            // With MIN_CLUSTER_SIZE 2, a group of one item gets a plain item marker and a group of
            // three gets one cluster marker showing 3.
            if (clusteringDisabled || cluster.size < MIN_CLUSTER_SIZE) {
                cluster.items.forEach { markerCollection.add(createItemMarker(it)) }
            } else {
                val marker = createClusterMarker(cluster)
                clusters[marker] = cluster
                clusterMarkerCollection.add(marker)
            }
        }
    }

    /** Clusters again when the camera has stopped at another zoom. */
    fun onCameraIdle() {
        // Exact comparison with the last run's zoom, so panning at the same zoom leaves the
        // markers as they are.
        if (clusteredZoom != currentZoom()) {
            cluster()
        }
    }

    /** Routes a tap on a map marker to the listener of its kind; true when the tap was handled. */
    fun onMarkerClick(marker: M): Boolean {
        // Cluster markers are checked first, then single-item markers; any other marker goes to
        // markerClickListener. A missing listener yields false.
        val cluster = clusters[marker]
        return when {
            cluster != null -> clusterClickListener?.onClusterClick(marker, cluster) ?: false
            marker in markerCollection -> clusterItemClickListener?.onClusterItemClick(marker) ?: false
            else -> markerClickListener?.onMarkerClick(marker) ?: false
        }
    }

    /** Takes every managed marker off the map and drops items and listeners. */
    fun destroy() {
        removeShownMarkers()
        algorithm.clearItems()
        markerClickListener = null
        clusterItemClickListener = null
        clusterClickListener = null
    }

    private fun removeShownMarkers() {
        markerCollection.markers.forEach { removeMarker(it) }
        clusterMarkerCollection.markers.forEach { removeMarker(it) }
        markerCollection.clear()
        clusterMarkerCollection.clear()
        clusters.clear()
    }

    companion object {
        /** Fewer items than this show as single markers. */
        const val MIN_CLUSTER_SIZE = 2
    }
}
