// Stand-in for Google Maps' Polyline (Google Play services): a line the stand-in map keeps without drawing it.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getColor() {
        return options.color;
    }

    public float getWidth() {
        return options.width;
    }

    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }
}
