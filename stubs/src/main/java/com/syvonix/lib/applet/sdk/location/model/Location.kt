// Stand-in for the mini-program runtime's location result (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.location.model

data class Location(
    val type: String,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val altitude: Double,
    val speed: Float,
    val verticalAccuracy: Double,
    val horizontalAccuracy: Double
)
