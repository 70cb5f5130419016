/*
 * Builds and updates Baidu map markers and their info windows from the plugin's Marker model.
 * addMarker fills MarkerOptions with position, alpha, rotation, z-index and anchor, then picks an
 * icon: a rendered view when MapUtils.shouldDisplayCallout says so, otherwise a network image
 * loaded through MarkerIconCallback, a local file, or the bundled default drawable. The marker is
 * added to the map only after its options are set, so callbacks reach it through a captured
 * variable that stays null until then. refreshIcon and addInfoWindow re-render views and replace
 * the icon or info window only while the one they set is still current.
 */
package com.syvonix.mop.plugins.maps.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.SupportMapFragment
import com.baidu.mapapi.model.LatLng
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.utils.BitmapUtils2
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.fragment.BaiduMapFragment
import com.syvonix.mop.plugins.maps.map.event.MapAnalytics
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import java.io.File
import com.baidu.mapapi.map.Marker as BaiduMarker

fun setIcon(
    context: Context,
    options: MarkerOptions,
    bitmap: Bitmap,
    model: Marker,
    baiduMarker: BaiduMarker?
) {
    applyScaledIcon(context, options, bitmap, model, baiduMarker)
}

private fun applyScaledIcon(
    context: Context,
    options: MarkerOptions,
    bitmap: Bitmap,
    model: Marker,
    baiduMarker: BaiduMarker?
) {
    // Scaling applies only when both width and height are positive; a null or zero value on either
    // side keeps the bitmap at its decoded size. When the converted size already matches the
    // bitmap, the bitmap is used unscaled.
    val descriptor = if ((model.width ?: 0f) > 0 && (model.height ?: 0f) > 0) {
        val width = DensityUtils.dp2px(context, model.width!!)
        val height = DensityUtils.dp2px(context, model.height!!)
        if (width != bitmap.width || height != bitmap.height) {
            BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true))
        } else {
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    } else {
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
    options.icon(descriptor)
    // The icon is stored on options first and then copied to an existing marker, so one call
    // serves both before and after the marker is added; with a null marker only the options
    // change.
    baiduMarker?.setIcon(options.icon)
}

fun addMarker(
    context: Context,
    mapFragment: BaiduMapFragment,
    model: Marker,
    options: MarkerOptions? = null,
): BaiduMarker {
    var baiduMarker: BaiduMarker? = null
    val optionsMarker = options ?: MarkerOptions()
    // A position already set on caller-supplied options takes precedence over the model's
    // coordinates.
    if (optionsMarker.position == null) {
        optionsMarker.position(LatLng(model.latitude, model.longitude))
    }
    // A placeholder icon is set so the options always carry an icon, even while a network image is
    // still loading; alpha defaults to fully opaque when the model gives none.
    optionsMarker.alpha(model.alpha ?: 1.0f)
        .rotate(MapUtils.flipRotation(model.rotate))
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.placeholderBitmap()))

    optionsMarker.zIndex(model.zIndex?.toInt() ?: 0)
    model.anchor?.let {
        optionsMarker.anchor(it.x, it.y)
    }

    // This choice between a rendered view and a bitmap icon also decides, further below, whether
    // an always-visible info window is attached.
    var useViewIcon = MapUtils.shouldDisplayCallout(model)

    if (!useViewIcon) {
        val resources = context.resources
        val dpi = resources.displayMetrics.densityDpi
        val iconPath = model.iconPath
        if (URLUtil.isNetworkUrl(iconPath)) {
            // the callback reads the marker lazily, as it is only added to the map further below
            ImageLoader.get(context).load(
                iconPath,
                MarkerIconCallback(mapFragment, dpi, optionsMarker, model, { baiduMarker })
            )
        } else {
            val path = iconPath?.takeIf { it.isNotEmpty() }?.let {
                mapFragment.host?.appConfig?.getLocalFileAbsolutePath(context, it)
            }

            // local icons are decoded as 480 dpi images and scaled to the screen density
            var bitmap = if (!path.isNullOrEmpty() && File(path).exists()) {
                val options = BitmapFactory.Options()
                options.inDensity = 480
                options.inTargetDensity = dpi
                BitmapFactory.decodeFile(path, options)
            } else null
            // The default drawable covers an empty path, a missing file and a decode that returns
            // null.
            bitmap = bitmap
                ?: BitmapFactory.decodeResource(context.resources, R.drawable.fin_mop_plugins_map_marker)
            setIcon(context, optionsMarker, bitmap, model, null)
        }
    } else {
        var iconView: BitmapDescriptor? = null
        // the callback re-renders the icon only while the marker still shows the one set here
        val view = MarkerViewCreator.createView(context, mapFragment.host, mapFragment, model, false) {
            val marker = baiduMarker
            if (marker != null && marker.icon == iconView) {
                val v = MarkerViewCreator.createView(context, mapFragment.host, mapFragment, model)
                marker.icon = BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(v!!))
            }
        }
        if (view != null) {
            iconView = BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(view))
            optionsMarker.icon(iconView)
        }
    }

    // From here on baiduMarker is non-null, which the icon callbacks captured above depend on.
    baiduMarker = mapFragment.baiduMap.addOverlay(optionsMarker) as BaiduMarker

    val bundle = Bundle()
    // The model travels with the marker under the "marker" key, so it can be recovered from the
    // map marker later.
    bundle.putParcelable("marker", model)
    baiduMarker.extraInfo = bundle
    if (!useViewIcon) {
        // A display value on customCallout overrides the one on callout; for example, callout
        // "ALWAYS" with customCallout "BYCLICK" gives false.
        var alwaysShow = model.callout?.display?.let { it == "ALWAYS" } ?: false
        model.customCallout?.display?.let { alwaysShow = it == "ALWAYS" }
        if (alwaysShow) {
            addInfoWindow(mapFragment, mapFragment.mapParams.mapId, model, baiduMarker)
        }
    }

    return baiduMarker
}


fun refreshIcon(mapFragment: BaiduMapFragment, model: Marker, marker: BaiduMarker) {
    // The method returns without change when the fragment has no context.
    val context = (mapFragment as SupportMapFragment).context ?: return
    var iconView: BitmapDescriptor? = null
    val view = MarkerViewCreator.createView(context, mapFragment.host, mapFragment, model, false) {
        // The icon is only replaced if no other code has set a different icon since the one set
        // below.
        if (marker.icon == iconView) {
            val v =
                MarkerViewCreator.createView(context, mapFragment.host, mapFragment, model)
            marker.icon = BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(v!!))
        }
    }
    if (view != null) {
        iconView = BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(view))
        marker.icon = iconView
    }
}

fun addInfoWindow(
    mapFragment: BaiduMapFragment,
    mapId: String,
    model: Marker,
    marker: BaiduMarker
) {
    // With no title and no callout of either kind there is nothing to show.
    if (model.title == null && model.customCallout == null && model.callout == null) return
    val context = (mapFragment as SupportMapFragment).context ?: return
    val detailsY = model.callout?.let { DensityUtils.dp2px(context, it.anchorY) } ?: 0
    // The customCallout anchor wins, then the callout anchor, then 0.
    val customY = model.customCallout?.let { DensityUtils.dp2px(context, it.anchorY) } ?: detailsY
    val icon = marker.icon
    // This is the part of the icon height below the anchor; an icon 100 px high with anchorY 0.8
    // gives 20.
    val iconY = (icon.bitmap.height * (1 - marker.anchorY)).toInt()

    var infoWindow: InfoWindow? = null
    val onInfoWindowClickListener = InfoWindow.OnInfoWindowClickListener {
        MapAnalytics.notifyCalloutTap(
            mapFragment.host,
            mapId,
            MapUtils.toMarker(MapProvider.BAIDU, marker)
        )
    }
    // The refresh applies only while the marker still shows the info window created here, not one
    // set later by other code.
    val updateInfoWindowCallback = {
        val current = marker.infoWindow
        if (current != null && current == infoWindow) {
            val view = MarkerViewCreator.createView(
                context,
                mapFragment.host,
                mapFragment,
                model,
            )
            val descriptor = BitmapDescriptorFactory.fromView(view)
            descriptor?.let {
                current.setBitmapDescriptor(descriptor)
            }

        }
    }
    var descriptor = BitmapDescriptorFactory.fromView(
        MarkerViewCreator.createView(
            context,
            mapFragment.host,
            mapFragment,
            model
        ) { updateInfoWindowCallback() }
    )
    // When no view is rendered but a custom callout exists, a 1×1 empty frame keeps an info window
    // present.
    if (descriptor == null && model.customCallout != null) {
        descriptor =  BitmapDescriptorFactory.fromView(FrameLayout(context).apply {
            minimumWidth = 1
            minimumHeight = 1
        })
    }
    descriptor?.let {
        // With a 100 px icon, anchorY 0.8 and customY 0, the y offset is -100 + 0 + 20 = -80.
        infoWindow = InfoWindow(
            it, LatLng(model.latitude, model.longitude),
            -icon.bitmap.height + customY + iconY, onInfoWindowClickListener
        )
        marker.showInfoWindow(infoWindow)
    }
}
