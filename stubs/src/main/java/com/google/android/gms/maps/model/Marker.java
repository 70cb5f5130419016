// Stand-in for Google Maps' Marker (Google Play services): a marker on a stand-in map, keeping its position,
// rotation, icon, anchor and tag; its info window is opened and closed through the map.
package com.google.android.gms.maps.model;

import android.graphics.PointF;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private float rotation;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private Object tag;

    /**
     * Public here; the real Marker has no public constructor and comes only from
     * GoogleMap.addMarker.
     */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        rotation = options.rotation;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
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

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    /** Whether the icon, drawn with its anchor at the screen point anchorAt, covers the pixel (x, y). */
    public boolean covers(PointF anchorAt, float x, float y) {
        // A marker with no icon is never hit here, though the real map draws a default pin that
        // takes taps.
        if (icon == null) {
            return false;
        }
        float left = anchorAt.x - anchorU * icon.bitmap.getWidth();
        float top = anchorAt.y - anchorV * icon.bitmap.getHeight();
        return x >= left && x < left + icon.bitmap.getWidth() && y >= top && y < top + icon.bitmap.getHeight();
    }
}
