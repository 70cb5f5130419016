// Stand-in for the AMap 3D map SDK's polyline options: the points, colours and arrow texture the stand-in map
// keeps; it draws nothing, so the rest of the look is not kept.
package com.amap.api.maps.model;

import java.util.List;

public class PolylineOptions {
    public enum LineJoinType {
        LineJoinRound
    }

    public enum LineCapType {
        LineCapRound
    }

    private List<LatLng> points;
    private List<Integer> colorValues;
    private BitmapDescriptor footPrintTexture;

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions colorValues(List<Integer> colors) {
        colorValues = colors;
        return this;
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        return this;
    }

    public PolylineOptions lineCapType(LineCapType type) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        return this;
    }

    public PolylineOptions setFootPrintGap(float gap) {
        return this;
    }

    public PolylineOptions setFootPrintTexture(BitmapDescriptor texture) {
        footPrintTexture = texture;
        return this;
    }

    public BitmapDescriptor getFootPrintTexture() {
        return footPrintTexture;
    }
}
