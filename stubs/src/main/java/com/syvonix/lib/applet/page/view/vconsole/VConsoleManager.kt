// Stand-in for the mini-program runtime's debug console switch (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.page.view.vconsole

class VConsoleManager {
    var enabled = false
        private set

    fun enable() {
        enabled = true
    }
}
