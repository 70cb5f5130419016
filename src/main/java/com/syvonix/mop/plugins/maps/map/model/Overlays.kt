/*
 * Overlays.kt holds plain serializable descriptions of the line, polygon and circle overlays. The
 * fragment converts each one into SDK options. Colours stay strings until ColorUtils parses them,
 * and widths are in dp.
 */
package com.syvonix.mop.plugins.maps.map.model

import java.io.Serializable

/** A line through points; colorList colours its segments, arrowLine draws arrow icons along it. */
data class Polyline(
    val points: List<LatLng>? = null,
    val color: String? = null,
    val colorList: List<String>? = null,
    val width: Float? = null,
    val dottedLine: Boolean = false,
    val arrowLine: Boolean = false,
    val arrowIconPath: String? = null,
    val zIndex: Float? = null,
    val level: String? = null,
) : Serializable

/**
 * A filled area. The fragment skips it when it has fewer than three points, and draws it with a
 * transparent fill when no fill colour is given.
 */
data class Polygon(
    val points: List<LatLng>? = null,
    val strokeWidth: Float? = null,
    val strokeColor: String? = null,
    val fillColor: String? = null,
    val zIndex: Float? = null,
    val level: String? = null,
) : Serializable

/** A circle of radius metres around its centre. */
data class Circle(
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val color: String? = null,
    val fillColor: String? = null,
    val strokeWidth: Float? = null,
    val zIndex: Float? = null,
    val level: String? = null,
) : Serializable
