/*
 * Splits the location screen by mode: a controller builds its view, wires it, then drives the map.
 * Implementations find views by id in initialize and use its state in setMapFragment, so calls go
 * createView, initialize, setMapFragment; other hooks default to nothing.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen.controller

import android.os.Bundle
import android.view.View
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView

/**
 * What the location screen shows around its map, for one mode: its view (holding R.id.mapLayout), its set-up,
 * and what it does with the map once the map is ready.
 */
internal interface IController {
    fun createView(activity: LocationActivity): View

    fun initialize(activity: LocationActivity, savedInstanceState: Bundle?)

    fun setMapFragment(mapFragment: LocationMapView<*>)

    /** True when the controller handled the back press itself. */
    fun onBackPressed(): Boolean = false

    fun onResume() {
    }

    fun onDestroy() {
    }
}
