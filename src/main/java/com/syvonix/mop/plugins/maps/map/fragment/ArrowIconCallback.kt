/*
 * Image-load callback for an arrow polyline on the Baidu map. Both outcomes are posted to the
 * fragment's handler instead of drawing in place. The redraw therefore runs on that handler's
 * thread, in posting order, with this callback's fields handed to the runnable.
 */
package com.syvonix.mop.plugins.maps.map.fragment

import android.graphics.Bitmap
import com.baidu.mapapi.map.PolylineOptions
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.mop.plugins.maps.map.model.Polyline

/**
 * Redraws an arrow line with its network arrow icon once loaded, or with the default arrow when
 * loading fails; [ref] holds the line's overlay once it is on the map.
 */
class ArrowIconCallback(
    val fragment: BaiduMapFragment,
    val polyline: Polyline,
    val options: PolylineOptions,
    val ref: Array<com.baidu.mapapi.map.Polyline?>
) : BitmapCallback {

    override fun onLoadSuccess(bitmap: Bitmap) {
        fragment.handler.post(BitmapArrowRunnable(this, bitmap))
    }

    override fun onLoadFailure() {
        fragment.handler.post(PlainArrowRunnable(this))
    }
}
