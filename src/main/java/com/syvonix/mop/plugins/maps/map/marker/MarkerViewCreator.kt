package com.syvonix.mop.plugins.maps.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.common.util.DensityUtils
import com.syvonix.mop.plugins.maps.map.MapContract
import com.syvonix.mop.plugins.maps.map.model.Marker
import java.io.File

/**
 * Builds the views of a marker's callout: for a marker shown with its callout, the callout above the icon (the
 * marker's whole icon), else the callout alone (its info window).
 */
object MarkerViewCreator {
    /** Network icons loaded before, by URL. */
    private val loadedIcons = HashMap<String, Bitmap>()

    /**
     * Null when there is nothing to show yet: a custom callout whose cover the page has not given. With
     * fromCache false a network icon is loaded anew, and onUpdate runs once it has arrived; until then (or
     * when fromCache finds none) the default icon stands in.
     */
    fun createView(
        context: Context,
        host: Host?,
        mapFragment: MapContract,
        model: Marker,
        fromCache: Boolean = true,
        onUpdate: (() -> Unit)? = null,
    ): View? {
        val callout = createCallout(context, mapFragment, model) ?: return null
        if (!model.displayWithCallout) return callout
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(callout)
            addView(ImageView(context).apply { setImageBitmap(icon(context, host, model, fromCache, onUpdate)) })
        }
    }

    private fun createCallout(context: Context, mapFragment: MapContract, model: Marker): View? {
        val text = if (model.customCallout != null) {
            mapFragment.customCalloutCoverParams?.firstOrNull { it.markerId == model.id }?.content ?: return null
        } else {
            model.title ?: return null
        }
        val padding = DensityUtils.dp2px(context, 8)
        return TextView(context).apply {
            this.text = text
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
    }

    private fun icon(context: Context, host: Host?, model: Marker, fromCache: Boolean, onUpdate: (() -> Unit)?): Bitmap {
        val path = model.iconPath
        val default by lazy { BitmapFactory.decodeResource(context.resources, R.drawable.fin_mop_plugins_map_marker) }
        if (URLUtil.isNetworkUrl(path)) {
            if (!fromCache) {
                ImageLoader.get(context).load(path, object : BitmapCallback {
                    override fun onLoadSuccess(r: Bitmap) {
                        loadedIcons[path!!] = r
                        onUpdate?.invoke()
                    }

                    override fun onLoadFailure() {
                    }
                })
            }
            return loadedIcons[path] ?: default
        }
        val file = path?.takeIf { it.isNotEmpty() }?.let { host?.appConfig?.getLocalFileAbsolutePath(context, it) }
        return file?.takeIf { File(it).exists() }?.let { BitmapFactory.decodeFile(it) } ?: default
    }
}
