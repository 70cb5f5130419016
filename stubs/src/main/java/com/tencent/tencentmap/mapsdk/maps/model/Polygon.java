// Stand-in for the Tencent map SDK's polygon on the map; the stand-in map draws no polygons.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Polygon {
    private final List<Object> overlays;

    public Polygon(List<Object> overlays, PolygonOptions options) {
        this.overlays = overlays;
    }

    public void remove() {
        overlays.remove(this);
    }
}
