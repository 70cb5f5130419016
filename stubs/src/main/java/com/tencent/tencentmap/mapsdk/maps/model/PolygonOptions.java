// Stand-in for the Tencent map SDK's polygon options; the stand-in map draws no polygons.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Each setter ignores its value in this stub; the SDK keeps it.
 */
public class PolygonOptions {
    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }
}
