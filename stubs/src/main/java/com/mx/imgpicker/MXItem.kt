// Stand-in for the MX image picker library's media item (com.mx.imgpicker): a picked file.
package com.mx.imgpicker

data class MXItem(val path: String)
