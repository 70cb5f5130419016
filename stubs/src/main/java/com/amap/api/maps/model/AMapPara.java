// Stand-in for the AMap 3D map SDK's overlay drawing parameters.
package com.amap.api.maps.model;

public class AMapPara {
    public enum LineJoinType {
        LineJoinRound
    }
}
