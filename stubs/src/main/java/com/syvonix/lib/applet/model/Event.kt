// Stand-in for the mini-program runtime's API call from a page (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.model

class Event(val name: String?, val params: String?, val callbackId: String? = null)
