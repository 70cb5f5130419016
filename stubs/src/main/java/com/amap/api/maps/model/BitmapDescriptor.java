// Stand-in for the AMap 3D map SDK's marker image.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
