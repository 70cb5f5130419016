// Stand-in for the Baidu map SDK's texture map view (not served; a native renderer): a plain view holding its
// map and, as its child, the texture view the map would render into. It takes the options' gestures and map
// type; touches go to the map, and its first layout loads the map. It shows no logo or scale control.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.map.MapTextureView;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public TextureMapView(Context context, BaiduMapOptions options) {
        super(context);
        UiSettings settings = map.getUiSettings();
        settings.setOverlookingGesturesEnabled(options.overlookingGesturesEnabled);
        settings.setZoomGesturesEnabled(options.zoomGesturesEnabled);
        settings.setScrollGesturesEnabled(options.scrollGesturesEnabled);
        settings.setRotateGesturesEnabled(options.rotateGesturesEnabled);
        map.setMapType(options.mapType);
        addView(new MapTextureView(context), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setLogoPosition(LogoPosition position) {
    }

    public void showScaleControl(boolean show) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onLaidOut();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return true;
    }
}
