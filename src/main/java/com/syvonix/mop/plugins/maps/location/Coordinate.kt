/*
 * Holds a latitude and a longitude; as a data class it compares, hashes and prints by both values.
 */
package com.syvonix.mop.plugins.maps.location

data class Coordinate(val latitude: Double, val longitude: Double)
