// Stand-in for the AMap 3D map SDK's polygon on the stand-in map: its points, until removed.
package com.amap.api.maps.model;

import java.util.List;

public class Polygon {
    private final PolygonOptions options;
    private boolean visible = true;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
    }
}
