/*
 * Adapts ClusterManager to the Baidu SDK. Item markers come from addMarker with the item's model,
 * and cluster markers are Baidu overlays carrying clusterIcon. The zoom is read from the map
 * status. Constructing it takes over the map's marker-click listener, so every tap then flows
 * through ClusterManager.onMarkerClick.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

import android.content.Context
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.syvonix.mop.plugins.maps.map.fragment.BaiduMapFragment
import com.syvonix.mop.plugins.maps.map.marker.addMarker
import com.syvonix.mop.plugins.maps.map.marker.clusterIcon
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils

/**
 * Clusters the Baidu fragment's markers on its map. The map's marker taps go through it to the
 * fragment's listeners.
 */
class BaiduClusterManager(context: Context, private val fragment: BaiduMapFragment) :
    ClusterManager<MyClusterItem, Marker, MarkerOptions>(context) {

    init {
        // Runs at construction and replaces any marker-click listener set on baiduMap before, so
        // listeners for marker taps belong on this manager from then on.
        fragment.baiduMap.setOnMarkerClickListener { onMarkerClick(it) }
    }

    override fun createItemMarker(item: MyClusterItem): Marker = addMarker(context, fragment, item.model)

    /** The shared cluster icon with the number of markers the cluster holds. */
    override fun createClusterMarker(cluster: Cluster<MyClusterItem>): Marker {
        // Anchor 0.5, 0.5 centres the icon on the cluster's mean position.
        val options = MarkerOptions()
            .position(com.baidu.mapapi.model.LatLng(cluster.position.latitude, cluster.position.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(context, cluster.size)))
            .anchor(0.5f, 0.5f)
        // addOverlay returns the general Overlay type; options built from MarkerOptions give a
        // Marker, hence the cast.
        return fragment.baiduMap.addOverlay(options) as Marker
    }

    override fun removeMarker(marker: Marker) {
        marker.hideInfoWindow()
        marker.remove()
    }

    /**
     * Reads the model back through MapUtils with the Baidu provider; removeMarkerOf uses it to
     * match ids.
     */
    override fun markerModel(marker: Marker) = MapUtils.toMarker(MapProvider.BAIDU, marker)

    /** The applet scale is one below Baidu's zoom level. */
    override fun currentZoom(): Float = fragment.baiduMap.mapStatus.zoom - 1
}
