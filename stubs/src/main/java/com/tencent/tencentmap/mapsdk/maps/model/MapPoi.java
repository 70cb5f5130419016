// Stand-in for the Tencent map SDK's point of interest on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MapPoi {
    public final String name;
    public final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }
}
