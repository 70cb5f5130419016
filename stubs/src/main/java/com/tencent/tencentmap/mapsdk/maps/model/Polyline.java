// Stand-in for the Tencent map SDK's line on the map; the stand-in map draws no lines or arrows.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Polyline {
    private final List<Object> overlays;
    private final PolylineOptions options;

    public Polyline(List<Object> overlays, PolylineOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getColor() {
        return options.color;
    }

    public void setArrowTexture(BitmapDescriptor texture) {
    }

    public void remove() {
        overlays.remove(this);
    }
}
