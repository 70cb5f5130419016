// Stand-in for the MX image picker library's set-up object (com.mx.imgpicker): a plain stand-in with
// the members the app calls at start.
package com.mx.imgpicker

import android.widget.ImageView

object MXImagePicker {
    fun setDebug(debug: Boolean) {
    }

    fun registerImageLoader(loader: (MXItem, ImageView) -> Unit) {
    }
}
