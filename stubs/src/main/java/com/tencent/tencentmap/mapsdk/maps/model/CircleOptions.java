// Stand-in for the Tencent map SDK's circle options; the stand-in map draws no circles.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Each setter ignores its value in this stub; the SDK keeps it.
 */
public class CircleOptions {
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
