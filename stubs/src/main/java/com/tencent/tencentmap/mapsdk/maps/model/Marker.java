// Stand-in for the Tencent map SDK's marker: its position, rotation, tag and info window state on the
// stand-in map, which draws no icons.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> markers;
    private LatLng position;
    private float rotation;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.position = options.position;
        this.rotation = options.rotation;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * The icon is ignored in this stub; the SDK redraws the marker with it.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * Only the flag is set in this stub; the SDK also draws the info window.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        markers.remove(this);
    }
}
