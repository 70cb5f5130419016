package com.syvonix.mop.plugins.maps.location.model

import java.io.Serializable

/**
 * A place shown by the open-location screen: its position, the map scale to show it at, and its name and
 * address.
 */
data class LocationInfo(
    val lat: Double,
    val lng: Double,
    val scale: Float,
    val name: String,
    val address: String
) : Serializable
