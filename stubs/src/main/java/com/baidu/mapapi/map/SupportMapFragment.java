// Stand-in for the Baidu map SDK's map fragment (not served; a native renderer): shows a texture map view with
// default options, whose map it hands out once the view exists.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private TextureMapView mapView;

    public TextureMapView getMapView() {
        return mapView;
    }

    /** Null until the fragment's view exists. */
    public BaiduMap getBaiduMap() {
        return mapView == null ? null : mapView.getMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new TextureMapView(requireContext(), new BaiduMapOptions());
        return mapView;
    }
}
