// Stand-in for the AMap 3D map SDK's polyline on the stand-in map: its options, until removed.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private PolylineOptions options;
    private boolean visible = true;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public void setOptions(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
    }
}
