// Stand-in for Google Maps' Circle (Google Play services): a circle the stand-in map keeps without drawing it.
package com.google.android.gms.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }
}
