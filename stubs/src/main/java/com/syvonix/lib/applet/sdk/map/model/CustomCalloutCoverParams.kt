// Stand-in for the mini-program runtime's custom callout parameters (com.syvonix.lib.applet, not available): the
// page's cover for the callout of the marker with markerId.
package com.syvonix.lib.applet.sdk.map.model

class CustomCalloutCoverParams(val markerId: Long?)
