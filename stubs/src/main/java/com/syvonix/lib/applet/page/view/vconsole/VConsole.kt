// Stand-in for the mini-program runtime's debug console (com.syvonix.lib.applet, not available): available only with
// applet debugging on.
package com.syvonix.lib.applet.page.view.vconsole

import android.content.Context
import com.syvonix.lib.applet.main.host.Host

object VConsole {
    fun prepare(context: Context, host: Host): Boolean = host.finAppConfig.isEnableAppletDebug
}
