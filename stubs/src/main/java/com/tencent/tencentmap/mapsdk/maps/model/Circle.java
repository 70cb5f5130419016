// Stand-in for the Tencent map SDK's circle on the map; the stand-in map draws no circles.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Circle {
    private final List<Object> overlays;
    private final CircleOptions options;

    public Circle(List<Object> overlays, CircleOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
        overlays.remove(this);
    }
}
