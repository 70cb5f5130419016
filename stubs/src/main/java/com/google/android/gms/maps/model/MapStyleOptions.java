// Stand-in for Google Maps' MapStyleOptions (Google Play services): a JSON map style, which the stand-in map does not
// draw.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }
}
