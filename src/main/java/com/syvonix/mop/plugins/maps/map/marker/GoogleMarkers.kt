package com.syvonix.mop.plugins.maps.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.j.GoogleMapFragment
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.syvonix.mop.plugins.maps.utils.BitmapUtils2
import java.io.File
import com.google.android.gms.maps.model.LatLng as GLatLng
import com.google.android.gms.maps.model.Marker as GoogleMarker

/**
 * Adds the model as a marker on the fragment's map: its position, rotation, alpha, z-index and
 * anchor, the model as the marker's tag, and its icon. A marker shown with its callout draws the
 * callout above its icon; the others show their icon alone.
 */
fun createGoogleMarker(context: Context, fragment: GoogleMapFragment, model: Marker): GoogleMarker {
    val options = MarkerOptions()
        .position(GLatLng(model.latitude, model.longitude))
        .rotation(model.rotate)
        .alpha(model.alpha ?: 1f)
        .zIndex(model.zIndex ?: 0f)
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.placeholderBitmap()))
    model.anchor?.let { options.anchor(it.x, it.y) }
    val marker = fragment.map.addMarker(options)
    marker.tag = model
    if (MapUtils.shouldDisplayCallout(model)) {
        setCalloutIcon(context, fragment, model, marker, false)
    } else {
        loadIcon(context, fragment, model) { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
    }
    return marker
}

/**
 * Draws the marker's callout, with the covers the page gave last, into its icon again.
 */
fun updateGoogleMarker(fragment: GoogleMapFragment, model: Marker, marker: GoogleMarker) {
    val context = fragment.context ?: return
    setCalloutIcon(context, fragment, model, marker, true)
}

/**
 * Sets the callout view as the marker's icon. With fromCache false a network icon is loaded, and
 * the view is drawn again once it has arrived. Nothing changes while the callout has no content.
 */
private fun setCalloutIcon(
    context: Context,
    fragment: GoogleMapFragment,
    model: Marker,
    marker: GoogleMarker,
    fromCache: Boolean
) {
    val view = MarkerViewCreator.createView(context, fragment.host, fragment, model, fromCache) {
        setCalloutIcon(context, fragment, model, marker, true)
    } ?: return
    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(view)))
}

/**
 * Hands over the model's icon: a network image once loaded (none on failure), else a local file
 * of the applet decoded as a 480 dpi image, else the plug-in's marker image; scaled to the model's
 * width and height (dp) when both are above 0.
 */
private fun loadIcon(context: Context, fragment: GoogleMapFragment, model: Marker, onIcon: (Bitmap) -> Unit) {
    val scaled = { bitmap: Bitmap ->
        val width = model.width ?: 0f
        val height = model.height ?: 0f
        if (width > 0 && height > 0) {
            Bitmap.createScaledBitmap(bitmap, DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height), true)
        } else {
            bitmap
        }
    }
    val iconPath = model.iconPath
    if (URLUtil.isNetworkUrl(iconPath)) {
        ImageLoader.get(context).load(iconPath, object : BitmapCallback {
            override fun onLoadSuccess(r: Bitmap) {
                onIcon(scaled(r))
            }

            override fun onLoadFailure() {
            }
        })
        return
    }
    val path = iconPath?.takeIf { it.isNotEmpty() }?.let {
        fragment.host?.appConfig?.getLocalFileAbsolutePath(context, it)
    }
    val bitmap = if (!path.isNullOrEmpty() && File(path).exists()) {
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply {
            inDensity = 480
            inTargetDensity = context.resources.displayMetrics.densityDpi
        })
    } else {
        null
    }
    onIcon(scaled(bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.fin_mop_plugins_map_marker)))
}
