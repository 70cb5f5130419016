// Stand-in for Google Maps' Polygon (Google Play services): an area the stand-in map keeps without drawing it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }
}
