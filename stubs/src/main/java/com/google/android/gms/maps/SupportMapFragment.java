// Stand-in for Google Maps' SupportMapFragment (a renderer that needs Google Play services): its view is a plain
// layout holding the map and the Google logo view; getMapAsync hands the map over on the main looper once the view
// exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private static final String OPTIONS = "MapOptions";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(OPTIONS, options);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        GoogleMapOptions options = arguments == null ? null : arguments.getParcelable(OPTIONS);
        MapLayout layout = new MapLayout(inflater.getContext());
        map = new GoogleMap(layout, options == null ? new GoogleMapOptions() : options);
        layout.map = map;
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return layout;
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        handler.post(() -> callback.onMapReady(ready));
    }

    /** The map's view: a tap on it goes to the map; the logo sits at the bottom start, tagged as the SDK tags it. */
    static class MapLayout extends RelativeLayout {
        GoogleMap map;

        MapLayout(Context context) {
            super(context);
            View logo = new View(context);
            logo.setTag("GoogleWatermark");
            float density = context.getResources().getDisplayMetrics().density;
            LayoutParams params = new LayoutParams((int) (64 * density), (int) (24 * density));
            params.addRule(ALIGN_PARENT_START, TRUE);
            params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
            addView(logo, params);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a finger lifting reaches the map, as a tap at that point whatever moved before;
            // the real map also pans and zooms on gestures.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                map.onTap(event.getX(), event.getY());
            }
            return true;
        }
    }
}
