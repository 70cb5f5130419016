// Stand-in for the AMap 3D map SDK's polygon on the stand-in map: its points; the stand-in map draws nothing, so
// removing it changes nothing.
package com.amap.api.maps.model;

import java.util.List;

public class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public void remove() {
    }
}
