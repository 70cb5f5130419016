// Stand-in for the AMap 3D map SDK's MapView (a native renderer): a plain view holding its map; the map counts
// as loaded once the view is first laid out, and a tap on it is a map click at the point under the finger.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private boolean laidOut;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Loaded is reported one posted message after the first layout, with no tiles to wait for,
        // whereas the SDK reports it once the map has finished loading.
        if (!laidOut) {
            laidOut = true;
            post(map::onLoaded);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return true;
    }
}
