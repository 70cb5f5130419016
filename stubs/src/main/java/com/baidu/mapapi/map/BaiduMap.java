// Stand-in for the Baidu map SDK's map (not served; a native renderer): keeps the map status and markers;
// status updates apply at once. It draws nothing and has no location layer.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.target, update.zoom);
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(markers, options.position);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, as the user sees them. */
    public List<Marker> getMarkersInBounds() {
        return new ArrayList<>(markers);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
