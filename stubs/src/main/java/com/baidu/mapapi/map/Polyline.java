// Stand-in for the Baidu map SDK's polyline (not served): its points and the textures drawn along them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    private List<LatLng> points;
    private List<BitmapDescriptor> textures;

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    /** The textures the line shows, one per point, as the user sees them. */
    public List<BitmapDescriptor> getTextureList() {
        return textures;
    }

    public void setTextureList(List<BitmapDescriptor> textures) {
        this.textures = textures;
    }

    /** Each point uses the texture of the same index on the stand-in map. */
    public void setIndexs(int[] indexes) {
    }
}
