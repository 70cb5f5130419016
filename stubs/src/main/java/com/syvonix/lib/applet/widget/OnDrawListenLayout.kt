// Stand-in for the mini-program runtime's draw-listening layout (com.syvonix.lib.applet, not available): the
// frame that native components put their views in.
package com.syvonix.lib.applet.widget

import android.content.Context
import android.widget.FrameLayout

open class OnDrawListenLayout(context: Context) : FrameLayout(context)
