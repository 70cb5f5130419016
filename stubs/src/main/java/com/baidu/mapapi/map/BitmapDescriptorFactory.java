// Stand-in for the Baidu map SDK's marker image factory (not served); the stand-in map draws no images.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
