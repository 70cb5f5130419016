package com.syvonix.mop.plugins.maps.map.cluster.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.fragment.BaiduMapFragment
import com.syvonix.mop.plugins.maps.map.marker.addMarker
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
        fragment.baiduMap.setOnMarkerClickListener { onMarkerClick(it) }
    }

    override fun createItemMarker(item: MyClusterItem): Marker = addMarker(context, fragment, item.model)

    /** A round blue badge with the number of markers the cluster holds. */
    override fun createClusterMarker(cluster: Cluster<MyClusterItem>): Marker {
        val size = DensityUtils.dp2px(context, 36)
        val badge = TextView(context).apply {
            text = cluster.size.toString()
            gravity = Gravity.CENTER
            minWidth = size
            minHeight = size
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.rgb(0x31, 0x6C, 0xF4))
            }
        }
        val options = MarkerOptions()
            .position(com.baidu.mapapi.model.LatLng(cluster.position.latitude, cluster.position.longitude))
            .icon(BitmapDescriptorFactory.fromView(badge))
            .anchor(0.5f, 0.5f)
        return fragment.baiduMap.addOverlay(options) as Marker
    }

    override fun removeMarker(marker: Marker) {
        marker.hideInfoWindow()
        marker.remove()
    }

    override fun markerModel(marker: Marker) = MapUtils.toMarker(MapProvider.BAIDU, marker)

    /** The applet scale is one below Baidu's zoom level. */
    override fun currentZoom(): Float = fragment.baiduMap.mapStatus.zoom - 1
}
