// Stand-in for Google Maps' Circle (Google Play services): a circle on the stand-in map, which draws nothing.
package com.google.android.gms.maps.model;

public final class Circle {
    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }
}
