// Stand-in for the AMap 3D map SDK's polyline on the stand-in map: its options, until removed.
package com.amap.api.maps.model;

public class Polyline {
    private PolylineOptions options;
    private boolean visible = true;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public void setOptions(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        visible = false;
    }
}
