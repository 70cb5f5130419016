/*
 * Creates and refreshes Google markers from page models. createGoogleMarker adds the marker with a
 * placeholder icon, then draws the real icon as a callout view through MarkerViewCreator or
 * through loadMarkerIcon. updateGoogleMarker redraws the callout from cached icons only.
 * setCalloutIcon is the shared step that turns the callout view into a bitmap icon.
 */
package com.syvonix.mop.plugins.maps.map.marker

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.syvonix.mop.plugins.maps.map.j.GoogleMapFragment
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.syvonix.mop.plugins.maps.utils.BitmapUtils2
import com.google.android.gms.maps.model.LatLng as GLatLng
import com.google.android.gms.maps.model.Marker as GoogleMarker

/**
 * Adds the model as a marker on the fragment's map: its position, rotation, alpha, z-index and
 * anchor, the model as the marker's tag, and its icon. A marker shown with its callout draws the
 * callout above its icon; the others show their icon alone.
 */
fun createGoogleMarker(context: Context, fragment: GoogleMapFragment, model: Marker): GoogleMarker {
    val options = MarkerOptions()
        .position(GLatLng(model.latitude, model.longitude))
        .rotation(model.rotate)
        .alpha(model.alpha ?: 1f)
        .zIndex(model.zIndex ?: 0f)
        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.placeholderBitmap()))
    model.anchor?.let { options.anchor(it.x, it.y) }
    val marker = fragment.map.addMarker(options)
    // The tag holds the model so code given only the marker can reach it.
    marker.tag = model
    if (MapUtils.shouldDisplayCallout(model)) {
        setCalloutIcon(context, fragment, model, marker, false)
    } else {
        // For a network icon this runs later, on load; a local or default icon is set before the
        // call returns.
        loadMarkerIcon(context, fragment.host, model) { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
    }
    return marker
}

/**
 * Draws the marker's callout, with the covers the page gave last, into its icon again.
 */
fun updateGoogleMarker(fragment: GoogleMapFragment, model: Marker, marker: GoogleMarker) {
    // A fragment with no context leaves the marker as it is.
    val context = fragment.context ?: return
    setCalloutIcon(context, fragment, model, marker, true)
}

/**
 * Sets the callout view as the marker's icon. With fromCache false a network icon is loaded, and
 * the view is drawn again once it has arrived. Nothing changes while the callout has no content.
 */
private fun setCalloutIcon(
    context: Context,
    fragment: GoogleMapFragment,
    model: Marker,
    marker: GoogleMarker,
    fromCache: Boolean
) {
    val view = MarkerViewCreator.createView(context, fragment.host, fragment, model, fromCache) {
        // Runs after a network icon arrives and redraws with fromCache true, which reads the
        // loaded icon and starts no further load, so the recursion stops after one round.
        setCalloutIcon(context, fragment, model, marker, true)
    } ?: return
    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(view)))
}
