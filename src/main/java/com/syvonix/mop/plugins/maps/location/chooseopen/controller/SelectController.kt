/*
 * Keeps one centre point and its list of places, shared by the map callbacks, the list rows and
 * the geocoder lookups. Lookups run on a worker thread and post their results back through the
 * main-thread handler, where all this state lives; initialize must run before setMapFragment,
 * which reads the activity it stores.
 */
package com.syvonix.mop.plugins.maps.location.chooseopen.controller

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.adapter.BaseViewHolder2
import com.syvonix.mop.plugins.maps.adapter.LoadMoreAdapter
import com.syvonix.mop.plugins.maps.adapter.LoadMoreScrollListener
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationMapView
import java.io.IOException

/**
 * Choose mode: a tap on the map (or on a marker) selects that point and lists the places around it, found by
 * the platform's reverse geocoder, a page at a time as the list is scrolled to its end. Tapping a place
 * selects it; the confirm button returns the selected place. Without a starting point the map moves to the
 * user's location once the location permission is granted.
 */
internal class SelectController(sdk: String) : IController {
    private class Poi(val name: String, val address: String, val latitude: Double, val longitude: Double)

    private lateinit var activity: LocationActivity
    private var mapFragment: LocationMapView<*>? = null
    private val pois = ArrayList<Poi>()
    private var chosen: Poi? = null
    /**
     * Null until the first point is selected; it gates loadPois and, in the location-fix callback,
     * keeps later fixes from moving the selection.
     */
    private var center: Pair<Double, Double>? = null
    private var loading = false
    private var noMore = false
    private val handler = Handler(Looper.getMainLooper())

    private val adapter = object : LoadMoreAdapter() {
        override val dataCount get() = pois.size

        override fun onCreateDataHolder(parent: ViewGroup): BaseViewHolder2<Int> =
            PoiHolder(LayoutInflater.from(parent.context).inflate(R.layout.fin_mop_plugins_item_poi, parent, false))
    }

    private inner class PoiHolder(view: View) : BaseViewHolder2<Int>(view) {
        override fun bind(context: android.content.Context, adapter: LoadMoreAdapter, delegate: Int, position: Int) {
            val poi = pois[position]
            itemView.findViewById<TextView>(R.id.tvPoiName).text = poi.name
            itemView.findViewById<TextView>(R.id.tvPoiAddress).text = poi.address
            itemView.findViewById<View>(R.id.ivPoiChecked).visibility = if (poi == chosen) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener { choose(poi) }
        }
    }

    override fun createView(activity: LocationActivity): View =
        LayoutInflater.from(activity).inflate(R.layout.fin_mop_plugins_activity_location_select, null)

    override fun initialize(activity: LocationActivity, savedInstanceState: Bundle?) {
        this.activity = activity
        activity.findViewById<View>(R.id.ivBack).setOnClickListener { activity.finish() }
        activity.findViewById<View>(R.id.tvConfirm).setOnClickListener { confirm() }
        val list = activity.findViewById<RecyclerView>(R.id.rvPoi)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        list.addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onLoadMore() {
                loadPois(false)
            }
        })
    }

    override fun setMapFragment(mapFragment: LocationMapView<*>) {
        this.mapFragment = mapFragment
        mapFragment.release()
        // In the Baidu view this hook hears map taps, so tapping the map selects that point.
        mapFragment.setOnCameraChange { latitude, longitude -> select(latitude, longitude) }
        // Tapping any marker, including a history one, selects its point again; the flag telling
        // tracked markers apart is not used.
        mapFragment.setOnLatLngChange { latLng, _ -> select(latLng.latitude, latLng.longitude) }
        val intent = activity.intent
        if (intent.hasExtra("latitude") && intent.hasExtra("longitude")) {
            val latitude = intent.getDoubleExtra("latitude", 0.0)
            val longitude = intent.getDoubleExtra("longitude", 0.0)
            mapFragment.setLocation(latitude, longitude, 16f)
            select(latitude, longitude)
            // No onGranted callback is passed here, so location fixes never replace the given
            // point.
            mapFragment.showLocationWithRequestPermissions(true)
        } else {
            mapFragment.showLocationWithRequestPermissions(true, onGranted = {
                // the first fix becomes the selected point
                mapFragment.setOnMapStatusChange { latitude, longitude ->
                    if (center == null) {
                        // The callback stays registered, but once a tap or an earlier fix has set
                        // center every later fix is ignored.
                        mapFragment.setLocation(latitude, longitude, 16f)
                        select(latitude, longitude)
                    }
                }
            })
        }
    }

    private fun select(latitude: Double, longitude: Double) {
        mapFragment?.selectMarker(latitude, longitude)
        center = latitude to longitude
        chosen = null
        pois.clear()
        noMore = false
        adapter.notifyDataSetChanged()
        loadPois(true)
    }

    private fun choose(poi: Poi) {
        chosen = poi
        mapFragment?.setLocation(poi.latitude, poi.longitude, null)
        mapFragment?.selectMarker(poi.latitude, poi.longitude)
        adapter.notifyDataSetChanged()
    }

    /** Looks up the next page of 20 places around the selected point; a new point starts from the first page. */
    private fun loadPois(first: Boolean) {
        val (latitude, longitude) = center ?: return
        // Reads as loading || (noMore && !first). A first-page request made while a lookup runs
        // returns here, but that running lookup sees the changed center when it finishes and
        // reloads.
        if (loading || noMore && !first) {
            return
        }
        loading = true
        adapter.setFooterState(1)
        // The geocoder has no offset, so each page asks for everything so far plus 20 and drops
        // what is already listed: with 20 listed it asks for 40 and keeps entries 21 to 40.
        val wanted = pois.size + PAGE_SIZE
        val geocoder = Geocoder(activity)
        Thread {
            // getFromLocation blocks, so it runs off the main thread; an IOException becomes null
            // and marks the lookup as failed, while a null list counts as no places.
            val result = try {
                geocoder.getFromLocation(latitude, longitude, wanted).orEmpty()
            } catch (e: IOException) {
                null
            }
            handler.post {
                loading = false
                if (center != latitude to longitude) {
                    loadPois(true)
                    return@post
                }
                // On failure noMore and the list stay as they were, so a later scroll to the end
                // can try the same page again.
                if (result == null) {
                    adapter.setFooterState(2)
                    return@post
                }
                val page = result.drop(pois.size).map {
                    val address = it.getAddressLine(0) ?: ""
                    // With no feature name, the first address line, or else an empty string,
                    // serves as the name.
                    Poi(it.featureName ?: address, address, it.latitude, it.longitude)
                }
                // Fewer results than asked means the geocoder has no more: asking for 40 and
                // getting 33 adds 13 places and stops paging.
                noMore = result.size < wanted
                pois.addAll(page)
                adapter.notifyDataSetChanged()
                adapter.setFooterState(if (pois.isEmpty()) 3 else 0)
            }
        }.start()
    }

    private fun confirm() {
        // Without a tapped place the first listed one is returned; with an empty list the button
        // does nothing and the screen stays open.
        val poi = chosen ?: pois.firstOrNull() ?: return
        activity.setResult(
            Activity.RESULT_OK, Intent()
                .putExtra("name", poi.name)
                .putExtra("address", poi.address)
                .putExtra("latitude", poi.latitude)
                .putExtra("longitude", poi.longitude)
        )
        activity.finish()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
