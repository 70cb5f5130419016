package com.syvonix.mop.plugins.maps.map.amap

import android.content.Context

/**
 * The map context of one AMap map: the page's handle on the map fragment, as its map APIs reach it.
 * [padding] is kept around included points (dp: top, right, bottom, left; null for none), and
 * [callback] hears whether an includePoints moved the camera.
 */
class AMapContext(
    val context: Context,
    val mapId: String,
    val mapFragment: AMapFragment,
    val padding: IntArray?,
    val callback: ((Boolean) -> Unit)?
)
