// Stand-in for the MX image picker library's set-up object (com.mx.imgpicker): keeps the debug flag
// and the image loader the app registers for showing picked items.
package com.mx.imgpicker

import android.widget.ImageView

object MXImagePicker {
    private var debug = false
    private var imageLoader: ((MXItem, ImageView) -> Unit)? = null

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun registerImageLoader(loader: (MXItem, ImageView) -> Unit) {
        imageLoader = loader
    }
}
