/*
 * Connects the generic ClusterManager to an AMap fragment: the base class groups the items, using
 * currentZoom, and this class draws single items as the fragment's own markers and clusters as
 * centred count icons. Creating it takes over the map's marker-click and info-window-click
 * listeners, so it needs the map to exist and replaces listeners set earlier.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

import android.content.Context
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.syvonix.mop.plugins.maps.map.amap.AMapFragment
import com.syvonix.mop.plugins.maps.map.event.MapAnalytics
import com.syvonix.mop.plugins.maps.map.marker.MarkerUtils
import com.syvonix.mop.plugins.maps.map.marker.clusterIcon
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.amap.api.maps.model.LatLng as AMapLatLng

/**
 * Clusters the AMap fragment's markers on its map. The map's marker taps go through it to the fragment's
 * listeners; a tap on a marker's info window reports a callout tap to the host.
 */
class AMapClusterManager(context: Context, private val fragment: AMapFragment) :
    ClusterManager<MyClusterItem, Marker, MarkerOptions>(context) {

    init {
        fragment.map.setOnMarkerClickListener { onMarkerClick(it) }
        fragment.map.setOnInfoWindowClickListener {
            // The tapped AMap marker is converted to the host's model and reported under the
            // fragment's map id.
            MapAnalytics.notifyCalloutTap(fragment.host, fragment.mapParams.mapId, MapUtils.toMarker(MapProvider.AMAP, it))
        }
    }

    override fun createItemMarker(item: MyClusterItem): Marker = MarkerUtils.createMarker(fragment, item.model)

    override fun createClusterMarker(cluster: Cluster<MyClusterItem>): Marker {
        val options = MarkerOptions()
            .position(AMapLatLng(cluster.position.latitude, cluster.position.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(context, cluster.size)))
            .anchor(0.5f, 0.5f)
        return fragment.map.addMarker(options)
    }

    override fun removeMarker(marker: Marker) {
        marker.remove()
    }

    override fun markerModel(marker: Marker) = MapUtils.toMarker(MapProvider.AMAP, marker)

    /**
     * Read live from the camera, so each clustering pass uses the zoom of that moment.
     */
    override fun currentZoom(): Float = fragment.map.cameraPosition.zoom
}
