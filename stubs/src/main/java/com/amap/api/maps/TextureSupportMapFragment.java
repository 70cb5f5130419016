// Stand-in for the AMap 3D map SDK's texture-view map fragment (a native renderer): the same stand-in map as
// SupportMapFragment.
package com.amap.api.maps;

public class TextureSupportMapFragment extends SupportMapFragment {
    public static TextureSupportMapFragment newInstance(AMapOptions options) {
        return withOptions(new TextureSupportMapFragment(), options);
    }
}
