// Stand-in for the Baidu map SDK's marker (not served): its position, rotation, icon, anchor, extra data and the
// info window shown above it on the stand-in map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the SDK's marker, anchorX has no getter here; only the Y anchor is read back.
 */
public class Marker extends Overlay {
    private LatLng position;
    private float rotate;
    private BitmapDescriptor icon;
    final float anchorX;
    private final float anchorY;
    private Bundle extraInfo;
    private InfoWindow infoWindow;

    Marker(LatLng position, float rotate, BitmapDescriptor icon, float anchorX, float anchorY) {
        this.position = position;
        this.rotate = rotate;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }
}
