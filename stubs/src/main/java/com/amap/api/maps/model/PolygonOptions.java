// Stand-in for the AMap 3D map SDK's polygon options: the points the stand-in map keeps; it draws nothing, so
// the look is not kept.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolygonOptions lineJoinType(AMapPara.LineJoinType type) {
        return this;
    }

    public PolygonOptions strokeWidth(int width) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        return this;
    }
}
