// Stand-in for the Tencent map SDK's marker image.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
}
