// Stand-in for Google Maps' PointOfInterest (Google Play services): a tapped place of the base map.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String name;

    /**
     * Takes no placeId, unlike the real class.
     */
    public PointOfInterest(LatLng latLng, String name) {
        this.latLng = latLng;
        this.name = name;
    }
}
