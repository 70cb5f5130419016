// Stand-in for Google Maps' Polygon (Google Play services): an area on the stand-in map, which draws nothing.
package com.google.android.gms.maps.model;

public final class Polygon {
    /** Nothing is drawn, so there is nothing to take off the map. */
    public void remove() {
    }
}
