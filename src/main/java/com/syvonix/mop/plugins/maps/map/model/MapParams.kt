/*
 * MapParams carries everything a map fragment is told to show, from the camera and gesture flags
 * to the overlays and the initial markers. It crosses the Parcelable boundary by writing the whole
 * object as one Serializable, which is why every nested type it holds also implements
 * Serializable. Null fields mean "not given", so the reader picks the default. The markers field
 * is the only var: the fragment sets it to null once those markers are on the map, and that null
 * ends the queueing phase.
 */
package com.syvonix.mop.plugins.maps.map.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * What the host asks a map fragment to show. A value under setting wins over the top-level one of the same name.
 * markers holds the initial markers until the loaded map has added them.
 */
data class MapParams(
    val mapId: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val scale: Float? = null,
    val minScale: Float? = null,
    val maxScale: Float? = null,
    val rotate: Float? = null,
    val skew: Float? = null,
    val enableOverlooking: Boolean? = null,
    val enableZoom: Boolean? = null,
    val enableScroll: Boolean? = null,
    val enableRotate: Boolean? = null,
    val enableTraffic: Boolean? = null,
    val enableBuilding: Boolean? = null,
    val enable3D: Boolean? = null,
    val enablePoi: Boolean? = null,
    val enableSatellite: Boolean? = null,
    val showCompass: Boolean? = null,
    val showScale: Boolean? = null,
    val showLocation: Boolean? = null,
    var markers: List<Marker?>? = null,
    val polyline: List<Polyline?>? = null,
    val circles: List<Circle?>? = null,
    val polygons: List<Polygon?>? = null,
    val includePoints: List<LatLng>? = null,
    val setting: Setting? = null,
) : Parcelable, Serializable {

    /**
     * Holds only the subset of options that may override top-level ones. Scale, centre, buildings
     * and POIs have no counterpart here and always come from the top level.
     */
    data class Setting(
        val rotate: Float? = null,
        val skew: Float? = null,
        val enableOverlooking: Boolean? = null,
        val enableZoom: Boolean? = null,
        val enableScroll: Boolean? = null,
        val enableRotate: Boolean? = null,
        val enableTraffic: Boolean? = null,
        val enableSatellite: Boolean? = null,
        val showCompass: Boolean? = null,
        val showScale: Boolean? = null,
        val showLocation: Boolean? = null,
    ) : Serializable

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    override fun describeContents() = 0

    /**
     * The whole object graph goes through Java serialization. Any new nested type must therefore
     * be Serializable, or writing the parcel fails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<MapParams> {
        /**
         * This reads back the single Serializable written by writeToParcel, so the two must stay
         * symmetric.
         */
        override fun createFromParcel(source: Parcel) = source.readSerializable() as MapParams

        override fun newArray(size: Int) = arrayOfNulls<MapParams>(size)
    }
}
