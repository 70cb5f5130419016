// Stand-in for the Tencent map SDK's map fragment (a native renderer): shows a plain MapView and hands out its map.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    protected MapView mapV;

    public TencentMap getMap() {
        if (mapV == null && getContext() != null) {
            mapV = new MapView(getContext());
        }
        return mapV == null ? null : mapV.map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getMap();
        return mapV;
    }
}
