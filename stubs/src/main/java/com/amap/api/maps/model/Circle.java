// Stand-in for the AMap 3D map SDK's circle on the stand-in map: its radius; the stand-in map draws nothing, so
// removing it changes nothing.
package com.amap.api.maps.model;

public class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
    }
}
