// Stand-in for the Tencent map SDK's polygon on the map; the stand-in map draws no polygons.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Polygon {
    private final List<Object> overlays;
    private final PolygonOptions options;

    public Polygon(List<Object> overlays, PolygonOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public void remove() {
        overlays.remove(this);
    }
}
