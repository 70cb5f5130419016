// Stand-in for Google Maps' PolygonOptions (Google Play services): a new polygon's points, joints, stroke, fill and
// z-index, taken and not drawn.
package com.google.android.gms.maps.model;

public final class PolygonOptions {
    /**
     * The points are dropped; the real options keep them for getPoints.
     */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions strokeJointType(int type) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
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
