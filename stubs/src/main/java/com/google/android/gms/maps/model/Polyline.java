// Stand-in for Google Maps' Polyline (Google Play services): a line on the stand-in map, which keeps its points and
// draws nothing.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    public Polyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }
}
