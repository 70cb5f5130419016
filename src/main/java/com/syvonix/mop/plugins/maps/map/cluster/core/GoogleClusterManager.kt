package com.syvonix.mop.plugins.maps.map.cluster.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.j.GoogleMapFragment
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
        fragment.map.setOnMarkerClickListener { onMarkerClick(it) }
    }

    override fun createItemMarker(item: MyClusterItem): Marker = createGoogleMarker(context, fragment, item.model)

    /** A blue disc with the number of markers the cluster holds. */
    override fun createClusterMarker(cluster: Cluster<MyClusterItem>): Marker {
        val size = DensityUtils.dp2px(context, 36)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x1E, 0x88, 0xE5) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = size / 2.5f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(cluster.size.toString(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        val options = MarkerOptions()
            .position(GLatLng(cluster.position.latitude, cluster.position.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(0.5f, 0.5f)
        return fragment.map.addMarker(options)
    }

    override fun removeMarker(marker: Marker) {
        marker.remove()
    }

    override fun markerModel(marker: Marker) = MapUtils.toMarker(MapProvider.GOOGLE, marker)

    override fun currentZoom(): Float = fragment.map.cameraPosition.zoom
}
