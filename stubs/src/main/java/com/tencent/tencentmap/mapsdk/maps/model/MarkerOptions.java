// Stand-in for the Tencent map SDK's marker options.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    final LatLng position;
    float rotation;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    /**
     * Icon, anchor and title are ignored in this stub; the SDK keeps them.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float x, float y) {
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
