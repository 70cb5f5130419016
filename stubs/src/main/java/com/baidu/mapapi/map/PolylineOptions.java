// Stand-in for the Baidu map SDK's polyline options (not served): the points and the textures drawn along them;
// the stand-in map draws no lines, so the styling calls keep nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    public enum LineJoinType {
        LineJoinRound
    }

    public enum LineCapType {
        LineCapRound
    }

    private List<LatLng> points = new ArrayList<>();
    private List<BitmapDescriptor> textures;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        this.textures = textures;
        return this;
    }

    /**
     * The indexes are dropped in this stub, unlike the SDK, where they pick each segment's texture
     * from the custom texture list.
     */
    public PolylineOptions textureIndex(List<Integer> indexes) {
        return this;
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

    public PolylineOptions colorsValues(List<Integer> colors) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        Polyline polyline = new Polyline();
        polyline.setPoints(points);
        polyline.setTextureList(textures);
        return polyline;
    }
}
