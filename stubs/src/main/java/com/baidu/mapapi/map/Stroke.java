// Stand-in for the Baidu map SDK's stroke style (not served); the stand-in map draws no strokes.
package com.baidu.mapapi.map;

public class Stroke {
    public Stroke(int width, int color) {
    }
}
