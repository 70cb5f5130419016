// Stand-in for the AMap 3D map SDK's map options; the stand-in map draws no controls or styles.
package com.amap.api.maps;

public class AMapOptions {
    public AMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions mapType(int mapType) {
        return this;
    }
}
