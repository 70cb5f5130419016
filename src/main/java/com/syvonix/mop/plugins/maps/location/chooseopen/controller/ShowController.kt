/*
 * Open mode reads its place once: initialize takes the LocationInfo from the intent and fills the
 * texts, and setMapFragment, which needs that info and so must come later, puts the map on it.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView
import com.syvonix.mop.plugins.maps.location.model.LocationInfo

/**
 * Open mode: shows the given place on the map with a marker, and its name and address below the map.
 */
internal class ShowController(sdk: String) : IController {
    private lateinit var info: LocationInfo

    override fun createView(activity: LocationActivity): View =
        LayoutInflater.from(activity).inflate(R.layout.fin_mop_plugins_activity_location_show, null)

    override fun initialize(activity: LocationActivity, savedInstanceState: Bundle?) {
        // The cast throws if the intent lacks a LocationInfo under location_info, so the launcher
        // must always pass one.
        info = activity.intent.getSerializableExtra("location_info") as LocationInfo
        activity.findViewById<TextView>(R.id.tvLocationName).text = info.name
        activity.findViewById<TextView>(R.id.tvLocationAddress).text = info.address
        activity.findViewById<View>(R.id.ivBack).setOnClickListener { activity.finish() }
    }

    override fun setMapFragment(mapFragment: LocationMapView<*>) {
        mapFragment.release()
        // setLocation moves the camera to the place at its scale; moveCamera then adds the place's
        // marker in the Baidu view.
        mapFragment.setLocation(info.lat, info.lng, info.scale)
        mapFragment.moveCamera(info.lat, info.lng)
    }
}
