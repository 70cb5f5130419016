// Stand-in for the Tencent map SDK's polyline (a line) on the map; the stand-in map draws no lines or arrows.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Polyline {
    private final List<Object> overlays;

    public Polyline(List<Object> overlays, PolylineOptions options) {
        this.overlays = overlays;
    }

    /**
     * The texture is ignored in this stub; the SDK draws it.
     */
    public void setArrowTexture(BitmapDescriptor texture) {
    }

    public void remove() {
        overlays.remove(this);
    }
}
