// Stand-in for the AMap 3D map SDK's map fragment (a native renderer): shows the stand-in MapView and hands out
// its map, set up from the options that newInstance put in the arguments.
package com.amap.api.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    static final String OPTIONS = "MapOptions";

    private MapView mapView;

    public static SupportMapFragment newInstance(AMapOptions options) {
        return withOptions(new SupportMapFragment(), options);
    }

    static <T extends SupportMapFragment> T withOptions(T fragment, AMapOptions options) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(OPTIONS, options);
        fragment.setArguments(arguments);
        return fragment;
    }

    public AMap getMap() {
        if (mapView == null) {
            mapView = new MapView(requireContext());
            Bundle arguments = getArguments();
            AMapOptions options = arguments == null ? null : (AMapOptions) arguments.getSerializable(OPTIONS);
            if (options != null) {
                options.applyTo(mapView.getMap());
            }
        }
        return mapView.getMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getMap();
        return mapView;
    }
}
