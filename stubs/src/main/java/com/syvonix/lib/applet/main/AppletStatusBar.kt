// Stand-in for the mini-program runtime's status-bar style of the running applet (com.syvonix.lib.applet, not
// available): applets here keep the default style, dark text.
package com.syvonix.lib.applet.main

object AppletStatusBar {
    @JvmStatic
    fun getStyle(): String = "black"
}
