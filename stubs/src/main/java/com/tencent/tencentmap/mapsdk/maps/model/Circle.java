// Stand-in for the Tencent map SDK's circle on the map; the stand-in map draws no circles.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Circle {
    private final List<Object> overlays;

    public Circle(List<Object> overlays, CircleOptions options) {
        this.overlays = overlays;
    }

    public void remove() {
        overlays.remove(this);
    }
}
