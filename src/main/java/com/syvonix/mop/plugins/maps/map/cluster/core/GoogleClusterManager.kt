/*
 * Adapts ClusterManager to Google Maps. Item markers come from createGoogleMarker, and cluster
 * markers are map markers with clusterIcon. The zoom is the camera's own, with no offset.
 * Constructing it makes it the map's marker-click listener, so taps reach the fragment's listeners
 * only through ClusterManager.onMarkerClick.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.syvonix.mop.plugins.maps.map.j.GoogleMapFragment
import com.syvonix.mop.plugins.maps.map.marker.clusterIcon
import com.syvonix.mop.plugins.maps.map.marker.createGoogleMarker
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.google.android.gms.maps.model.LatLng as GLatLng

/**
 * Clusters the Google fragment's markers on its map. The map's marker taps go through it to the
 * fragment's listeners.
 */
class GoogleClusterManager(context: Context, private val fragment: GoogleMapFragment) :
    ClusterManager<MyClusterItem, Marker, MarkerOptions>(context) {

    init {
        // Replaces any marker-click listener set on the map before; the returned Boolean tells the
        // map whether the tap was consumed.
        fragment.map.setOnMarkerClickListener { onMarkerClick(it) }
    }

    override fun createItemMarker(item: MyClusterItem): Marker = createGoogleMarker(context, fragment, item.model)

    /** The cluster's icon, centred on its position. */
    override fun createClusterMarker(cluster: Cluster<MyClusterItem>): Marker {
        // Anchor 0.5, 0.5 centres the icon on the cluster's position.
        val options = MarkerOptions()
            .position(GLatLng(cluster.position.latitude, cluster.position.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(context, cluster.size)))
            .anchor(0.5f, 0.5f)
        return fragment.map.addMarker(options)
    }

    override fun removeMarker(marker: Marker) {
        marker.remove()
    }

    override fun markerModel(marker: Marker) = MapUtils.toMarker(MapProvider.GOOGLE, marker)

    /**
     * Unlike the Baidu manager, the camera zoom goes to the algorithm unchanged.
     */
    override fun currentZoom(): Float = fragment.map.cameraPosition.zoom
}
