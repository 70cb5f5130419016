// Stand-in for the mini-program runtime's window extensions (com.syvonix.lib.applet, not available): the status bar
// gets dark icons for the "black" style and light ones otherwise; the colours and full-screen flag are left as the
// window has them.
package com.syvonix.lib.applet.modules.ext

import android.content.Context
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

fun Window.updateStatusBar(context: Context, style: String?, backgroundColor: String?, navigationBarColor: Int, fullscreen: Boolean) {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = style == "black"
}
