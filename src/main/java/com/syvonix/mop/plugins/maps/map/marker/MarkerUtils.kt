package com.syvonix.mop.plugins.maps.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.amap.AMapFragment
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import java.io.File
import com.amap.api.maps.model.LatLng as AMapLatLng
import com.amap.api.maps.model.Marker as AMapMarker

/**
 * Puts marker models on the AMap fragment's map and keeps their icons in step with the models.
 */
object MarkerUtils {

    /**
     * Adds the model as an AMap marker: its position, anchor and rotation, its icon, and the model as the
     * marker's object. A callout displayed "ALWAYS" opens with the marker.
     */
    fun createMarker(fragment: AMapFragment, model: Marker): AMapMarker {
        val options = MarkerOptions().position(AMapLatLng(model.latitude, model.longitude))
        model.anchor?.let { options.anchor(it.x, it.y) }
        val marker = fragment.map.addMarker(options)
        MapUtils.setMarkerRotation(MapProvider.AMAP, marker, model.rotate)
        updateMarker(fragment, model, marker)
        var alwaysShow = model.callout?.display == "ALWAYS"
        // A custom callout's display value overrides the plain callout's.
        model.customCallout?.display?.let { alwaysShow = it == "ALWAYS" }
        if (alwaysShow) {
            marker.showInfoWindow()
        }
        return marker
    }

    /**
     * Makes the model the marker's object and sets the marker's icon from it.
     */
    fun updateMarker(fragment: AMapFragment, model: Marker, marker: AMapMarker) {
        marker.`object` = model
        applyIcon(fragment, model, marker)
    }

    /**
     * Gives a cluster's marker the icon of the model that names the cluster; the marker stays the cluster's.
     */
    fun updateClusterMarker(fragment: AMapFragment, model: Marker, marker: AMapMarker) {
        applyIcon(fragment, model, marker)
    }

    /**
     * Sets the marker's icon from the model's iconPath: a network image once loaded, else a local file of
     * the applet, else the plug-in's marker image; scaled to the model's width and height (dp) when both are
     * given.
     */
    private fun applyIcon(fragment: AMapFragment, model: Marker, marker: AMapMarker) {
        val context = fragment.context ?: return
        val iconPath = model.iconPath
        if (URLUtil.isNetworkUrl(iconPath)) {
            ImageLoader.get(context).load(iconPath!!, object : BitmapCallback {
                override fun onLoadSuccess(r: Bitmap) {
                    setIcon(context, marker, r, model)
                }

                // On failure the marker keeps the icon it has.
                override fun onLoadFailure() {
                }
            })
            return
        }
        val path = iconPath?.takeIf { it.isNotEmpty() }?.let {
            fragment.host?.appConfig?.getLocalFileAbsolutePath(context, it)
        }
        // Local icons are decoded as 480 dpi images and scaled to the screen density.
        val bitmap = if (!path.isNullOrEmpty() && File(path).exists()) {
            BitmapFactory.decodeFile(path, BitmapFactory.Options().apply {
                inDensity = 480
                inTargetDensity = context.resources.displayMetrics.densityDpi
            })
        } else {
            null
        }
        setIcon(context, marker, bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.fin_mop_plugins_map_marker), model)
    }

    private fun setIcon(context: Context, marker: AMapMarker, bitmap: Bitmap, model: Marker) {
        val width = model.width ?: 0f
        val height = model.height ?: 0f
        val icon = if (width > 0 && height > 0) {
            Bitmap.createScaledBitmap(bitmap, DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height), true)
        } else {
            bitmap
        }
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
    }
}
