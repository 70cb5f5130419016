/*
 * Puts AMap markers on the map and refreshes their icons. createMarker adds the marker and sets
 * its rotation. It then lets updateMarker attach the model and draw the icon before deciding on
 * the info window. updateMarker prefers a callout view from MarkerViewCreator and otherwise falls
 * back to updateClusterMarker, which loads the plain icon.
 */
package com.syvonix.mop.plugins.maps.map.marker

import android.view.View
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MarkerOptions
import com.syvonix.mop.plugins.maps.map.amap.AMapFragment
import com.syvonix.mop.plugins.maps.map.model.Marker
import com.syvonix.mop.plugins.maps.map.provider.MapProvider
import com.syvonix.mop.plugins.maps.map.provider.MapUtils
import com.syvonix.mop.plugins.maps.utils.BitmapUtils2
import com.amap.api.maps.model.LatLng as AMapLatLng
import com.amap.api.maps.model.Marker as AMapMarker

/**
 * Puts marker models on the AMap fragment's map and keeps their icons in step with the models.
 */
object MarkerUtils {

    /**
     * Adds the model as an AMap marker: its position, anchor and rotation, its icon, and the model as the
     * marker's object. A callout displayed "ALWAYS" opens as the marker's info window, unless the marker shows
     * its callout in its icon.
     */
    fun createMarker(fragment: AMapFragment, model: Marker): AMapMarker {
        val options = MarkerOptions().position(AMapLatLng(model.latitude, model.longitude))
        model.anchor?.let { options.anchor(it.x, it.y) }
        // The marker has to exist before updateMarker can give it the model and an icon.
        val marker = fragment.map.addMarker(options)
        MapUtils.setMarkerRotation(MapProvider.AMAP, marker, model.rotate)
        updateMarker(fragment, model, marker)
        var alwaysShow = model.callout?.display == "ALWAYS"
        // A custom callout's display value overrides the plain callout's.
        model.customCallout?.display?.let { alwaysShow = it == "ALWAYS" }
        if (alwaysShow && !MapUtils.shouldDisplayCallout(model)) {
            marker.showInfoWindow()
        }
        return marker
    }

    /**
     * Makes the model the marker's object and draws its icon: for a marker shown with its callout, the callout
     * above the icon (drawn again once a network icon has loaded, while the marker still shows it), else the
     * icon alone, as also while a custom callout's cover is not given.
     */
    fun updateMarker(fragment: AMapFragment, model: Marker, marker: AMapMarker) {
        marker.`object` = model
        // Without a context the model is still attached, but the icon is left unchanged.
        val context = fragment.context ?: return
        if (MapUtils.shouldDisplayCallout(model)) {
            var icon: BitmapDescriptor? = null
            val view = MarkerViewCreator.createView(context, fragment.host, fragment, model, false) {
                // Redraws only while the marker's first icon is still the one set below, so an
                // icon set by a later updateMarker is not replaced. The redraw uses the default
                // fromCache true and starts no new load.
                if (marker.icons.firstOrNull() == icon) {
                    MarkerViewCreator.createView(context, fragment.host, fragment, model)?.let { marker.setIcon(viewIcon(it)) }
                }
            }
            if (view != null) {
                icon = viewIcon(view)
                marker.setIcon(icon)
                return
            }
        }
        // Reached when the marker shows no callout or createView returned null, e.g. a custom
        // callout whose cover has not been given.
        updateClusterMarker(fragment, model, marker)
    }

    /**
     * Gives the marker the model's icon (see loadMarkerIcon); a cluster's marker stays the cluster's.
     */
    fun updateClusterMarker(fragment: AMapFragment, model: Marker, marker: AMapMarker) {
        val context = fragment.context ?: return
        loadMarkerIcon(context, fragment.host, model) { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
    }

    private fun viewIcon(view: View) = BitmapDescriptorFactory.fromBitmap(BitmapUtils2.viewToBitmap(view))
}
