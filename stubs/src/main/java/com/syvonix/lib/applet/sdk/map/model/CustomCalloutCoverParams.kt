// Stand-in for the mini-program runtime's custom callout parameters (com.syvonix.lib.applet, not available): the
// cover the page gives for the callout of the marker with markerId, here its text.
package com.syvonix.lib.applet.sdk.map.model

class CustomCalloutCoverParams(val markerId: Long?, val content: String?)
