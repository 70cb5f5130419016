// Stand-in for the Tencent map SDK's my-location style; the stand-in map draws no location layer.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Each setter ignores its value in this stub; the SDK keeps it.
 */
public class MyLocationStyle {
    public MyLocationStyle icon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        return this;
    }
}
