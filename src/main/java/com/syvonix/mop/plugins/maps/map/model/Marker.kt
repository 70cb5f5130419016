/*
 * Marker is the plug-in's own marker description, read from the host's params and kept as the tag
 * of each SDK marker. Like MapParams, it parcels itself as one Serializable, so its nested Anchor
 * and Callout are Serializable too. The id is what queued removals match against.
 */
package com.syvonix.mop.plugins.maps.map.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Marker(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val title: String? = null,
    val iconPath: String? = null,
    val rotate: Float = 0f,
    val alpha: Float? = null,
    val zIndex: Float? = null,
    val width: Float? = null,
    val height: Float? = null,
    val anchor: Anchor? = null,
    val callout: Callout? = null,
    val customCallout: Callout? = null,
    val displayWithCallout: Boolean = false,
    val joinCluster: Boolean = false,
    /** Set on a marker that updates the cluster marker with this id. */
    val clusterId: Long? = null
) : Parcelable, Serializable {

    /** Whether the SDK shows this marker's info window. */
    var isInfoWindowShown = false

    /**
     * Anchor is the point of the icon placed on the coordinate. It is passed as is to the SDK's
     * anchor(x, y).
     */
    data class Anchor(val x: Float, val y: Float) : Serializable

    /**
     * The fragment compares display with "ALWAYS" to keep the info window open. anchorY has no
     * default meaning beyond 0.
     */
    data class Callout(val display: String? = null, val anchorY: Float = 0f) : Serializable

    override fun describeContents() = 0

    /**
     * isInfoWindowShown is declared in the body, so it is serialized but left out of equals,
     * hashCode and copy.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object CREATOR : Parcelable.Creator<Marker> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as Marker

        override fun newArray(size: Int) = arrayOfNulls<Marker>(size)
    }
}
