/*
 * An immutable geographic point, serializable so it can travel inside MapParams.
 */
package com.syvonix.mop.plugins.maps.map.model

import java.io.Serializable

data class LatLng(val latitude: Double, val longitude: Double) : Serializable
