// Stand-in for the Tencent map SDK's line options; the stand-in map draws no lines.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

/**
 * Each setter ignores its value in this stub; the SDK keeps it.
 */
public class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions colors(List<Integer> colors) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        return this;
    }
}
