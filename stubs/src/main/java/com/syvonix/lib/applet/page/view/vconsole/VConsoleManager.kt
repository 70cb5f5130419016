// Stand-in for the mini-program runtime's debug console switch (com.syvonix.lib.applet, not available): the stand-in
// runs no applet pages, so there is no console to show.
package com.syvonix.lib.applet.page.view.vconsole

class VConsoleManager {
    fun enable() {
    }
}
