// Stand-in for the AMap 3D map SDK's map fragment (a native renderer): shows the stand-in MapView and hands out
// its map.
package com.amap.api.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    public static SupportMapFragment newInstance(AMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public AMap getMap() {
        if (mapView == null) {
            mapView = new MapView(requireContext());
        }
        return mapView.getMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getMap();
        return mapView;
    }
}
