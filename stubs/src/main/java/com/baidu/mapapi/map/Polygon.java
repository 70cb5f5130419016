// Stand-in for the Baidu map SDK's polygon (not served).
package com.baidu.mapapi.map;

public class Polygon extends Overlay {
}
