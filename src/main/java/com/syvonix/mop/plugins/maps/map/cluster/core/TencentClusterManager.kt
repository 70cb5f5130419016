/*
 * Adapts ClusterManager to the Tencent SDK. The fragment builds each item's marker from its model,
 * and cluster markers carry clusterIcon and the size as title. The zoom is the camera's. Unlike
 * the Baidu and Google managers, it registers no marker-click listener in its constructor.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

import android.content.Context
import com.syvonix.mop.plugins.maps.map.marker.clusterIcon
import com.syvonix.mop.plugins.maps.map.model.MyClusterItem
import com.syvonix.mop.plugins.maps.map.model.TencentLatLng
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.syvonix.mop.plugins.maps.map.tencent.TencentMapFragment
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.Marker as TMarker

/** Clusters on the Tencent map: items are the fragment's markers, a cluster is a marker titled with its size. */
class TencentClusterManager(context: Context, private val fragment: TencentMapFragment) :
    ClusterManager<MyClusterItem, TMarker, MarkerOptions>(context) {

    override fun createItemMarker(item: MyClusterItem): TMarker = fragment.createMarker(item.model)

    /**
     * No anchor is set, so the SDK's default anchor applies; the title holds the count as text,
     * e.g. "5" for five items.
     */
    override fun createClusterMarker(cluster: Cluster<MyClusterItem>): TMarker =
        fragment.map.addMarker(
            MarkerOptions(TencentLatLng(cluster.position.latitude, cluster.position.longitude)).title(cluster.size.toString())
                .icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(context, cluster.size)))
        )

    override fun removeMarker(marker: TMarker) {
        marker.remove()
    }

    override fun markerModel(marker: TMarker) = MapUtils.toMarker(MapProvider.TENCENT, marker)

    /**
     * Passed to the algorithm unchanged, as with Google.
     */
    override fun currentZoom(): Float = fragment.map.cameraPosition.zoom
}
