/*
 * Produces marker bitmaps from a model's icon path. loadMarkerIcon picks the source (network via
 * ImageLoader, else localBitmap, else defaultMarkerIcon) and applies the model's size. clusterIcon
 * draws the count disc used by all three cluster managers.
 */
package com.syvonix.mop.plugins.maps.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.webkit.URLUtil
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.model.Marker
import java.io.File

/**
 * The model's icon: from its network URL (onIcon runs when it has loaded; nothing on failure), else from the
 * applet's local file decoded as a 480 dpi image, else the default marker; scaled to the model's width and
 * height in dp when both are above 0.
 */
fun loadMarkerIcon(context: Context, host: Host?, model: Marker, onIcon: (Bitmap) -> Unit) {
    // Example: width 20 and height 30 become dp2px of each. If either is missing or 0, the bitmap
    // keeps its own size.
    val scaled = { bitmap: Bitmap ->
        val width = model.width ?: 0f
        val height = model.height ?: 0f
        if (width > 0 && height > 0) {
            Bitmap.createScaledBitmap(bitmap, DensityUtils.dp2px(context, width), DensityUtils.dp2px(context, height), true)
        } else bitmap
    }
    val path = model.iconPath
    // URLUtil.isNetworkUrl returns false for a null path, which then falls through to the local
    // lookup and the default icon.
    if (URLUtil.isNetworkUrl(path)) {
        ImageLoader.get(context).load(path, object : BitmapCallback {
            override fun onLoadSuccess(bitmap: Bitmap) {
                onIcon(scaled(bitmap))
            }

            override fun onLoadFailure() {
            }
        })
        return
    }
    // This branch calls onIcon before returning, which MarkerViewCreator.icon relies on. A null
    // from localBitmap, including a file that fails to decode, falls back to the default icon.
    onIcon(scaled(localBitmap(context, host, path) ?: defaultMarkerIcon(context)))
}

/** The applet's local image at path, decoded as a 480 dpi image for the screen's density; null if there is none. */
fun localBitmap(context: Context, host: Host?, path: String?): Bitmap? {
    val file = path?.takeIf { it.isNotEmpty() }?.let { host?.appConfig?.getLocalFileAbsolutePath(context, it) }
    // An empty or null path, a missing host or config path, or a file not on disk all give null.
    if (file == null || !File(file).exists()) return null
    val options = BitmapFactory.Options().apply {
        inDensity = 480
        // Declaring 480 dpi makes the decoder scale by screen dpi / 480, so a 96 px image decodes
        // to 64 px at 320 dpi.
        inTargetDensity = context.resources.displayMetrics.densityDpi
    }
    return BitmapFactory.decodeFile(file, options)
}

fun defaultMarkerIcon(context: Context): Bitmap =
    BitmapFactory.decodeResource(context.resources, R.drawable.fin_mop_plugins_map_marker)

/** A blue disc of 40 dp with the cluster's item count in white. */
fun clusterIcon(context: Context, count: Int): Bitmap {
    val size = DensityUtils.dp2px(context, 40)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E88E5") }
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    paint.color = Color.WHITE
    paint.textSize = DensityUtils.dpToPx(context, 14)
    paint.textAlign = Paint.Align.CENTER
    // ascent is negative, so subtracting half of descent plus ascent moves the baseline down until
    // the digits are centred vertically on the disc.
    canvas.drawText(count.toString(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    return bitmap
}
