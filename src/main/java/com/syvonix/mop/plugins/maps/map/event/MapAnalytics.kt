/*
 * Builds the JSON payload of each map event and hands it to Host.sendToPage. Every payload starts
 * with mapId, and each notify method adds its own fields through the detail lambda that send
 * applies. Event names are the lowercase strings the page listens for, such as "tap" or
 * "regionchange". Map loading reports as "updated".
 */
package com.syvonix.mop.plugins.maps.map.event

import com.syvonix.lib.applet.main.host.Host
import com.syvonix.mop.plugins.maps.map.model.LatLng
import com.syvonix.mop.plugins.maps.map.model.Marker
import org.json.JSONArray
import org.json.JSONObject

/** Sends a map's events to the page of its host; each event carries the map's id. Without a host nothing is sent. */
object MapAnalytics {

    fun notifyMapLoaded(host: Host?, mapId: String) {
        send(host, "updated", mapId)
    }

    fun notifyMapTap(host: Host?, mapId: String, longitude: Double, latitude: Double) {
        send(host, "tap", mapId) { put("longitude", longitude).put("latitude", latitude) }
    }

    fun notifyPoiTap(host: Host?, mapId: String, name: String?, longitude: Double, latitude: Double) {
        // A null name leaves the key out, since org.json's put with a null value removes the
        // mapping rather than storing null.
        send(host, "poitap", mapId) { put("name", name).put("longitude", longitude).put("latitude", latitude) }
    }

    fun notifyMyLocationTap(host: Host?, mapId: String, longitude: Double, latitude: Double) {
        send(host, "mylocationtap", mapId) { put("longitude", longitude).put("latitude", latitude) }
    }

    fun notifyMarkerTap(host: Host?, mapId: String, markerId: Long?) {
        // A null markerId is dropped the same way, so the page then receives only mapId.
        send(host, "markertap", mapId) { put("markerId", markerId) }
    }

    fun notifyCalloutTap(host: Host?, mapId: String, marker: Marker?) {
        send(host, "callouttap", mapId) { put("markerId", marker?.id) }
    }

    fun notifyClusterTap(host: Host?, mapId: String, clusterId: Long, position: LatLng, markerIds: List<Long>) {
        send(host, "clustertap", mapId) {
            put("clusterId", clusterId)
            put("position", point(position.longitude, position.latitude))
            // JSONArray keeps list order, e.g. [3, 7] for a cluster holding markers 3 and 7.
            put("markerIds", JSONArray(markerIds))
        }
    }

    /**
     * The start ("begin", with its cause) or end of a camera move; the end carries the camera and the visible
     * region's south-west and north-east corners.
     */
    fun notifyRegionChange(
        host: Host?,
        mapId: String,
        start: Boolean,
        cause: String? = null,
        rotate: Float? = null,
        skew: Float? = null,
        scale: Float? = null,
        centerLongitude: Double? = null,
        centerLatitude: Double? = null,
        minLongitude: Double? = null,
        minLatitude: Double? = null,
        maxLongitude: Double? = null,
        maxLatitude: Double? = null,
    ) {
        send(host, "regionchange", mapId) {
            // Example: a start sends mapId, type "begin" and causedBy. An end adds rotate, skew,
            // scale, centerLocation and region; centerLocation and region are always present, but
            // null values inside them are left out.
            put("type", if (start) "begin" else "end")
            put("causedBy", cause)
            if (!start) {
                put("rotate", rotate?.toDouble())
                put("skew", skew?.toDouble())
                put("scale", scale?.toDouble())
                put("centerLocation", point(centerLongitude, centerLatitude))
                // southwest takes the minimum longitude and latitude and northeast the maximum, so
                // callers pass the visible bounds' corners in that order.
                put("region", JSONObject()
                    .put("southwest", point(minLongitude, minLatitude))
                    .put("northeast", point(maxLongitude, maxLatitude)))
            }
        }
    }

    private fun point(longitude: Double?, latitude: Double?) =
        JSONObject().put("longitude", longitude).put("latitude", latitude)

    private fun send(host: Host?, event: String, mapId: String, detail: JSONObject.() -> Unit = {}) {
        // With a null host the payload is not built and detail never runs.
        host?.sendToPage(event, JSONObject().put("mapId", mapId).apply(detail))
    }
}
