// Stand-in for the mini-program runtime's screen size value (com.syvonix.lib.applet, not available), in dp.
package com.syvonix.lib.applet.utils

data class ScreenSize(val width: Int, val height: Int)
