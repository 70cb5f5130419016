// Stand-in for the Baidu map SDK's marker image (not served).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
