// Stand-in for the AMap 3D map SDK's map options: the start camera, map type and gesture switches that the
// map fragment applies to its map; the stand-in map draws no controls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

import java.io.Serializable;

public class AMapOptions implements Serializable {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;

    private CameraPosition camera;
    private Integer mapType;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean zoomGestures = true;
    private boolean scrollGestures = true;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    /**
     * The argument is ignored, whereas the SDK shows or hides the zoom buttons.
     */
    public AMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public AMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }

    public AMapOptions tiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
        return this;
    }

    public AMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        return this;
    }

    public AMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        return this;
    }

    public AMapOptions mapType(int mapType) {
        this.mapType = mapType;
        return this;
    }

    void applyTo(AMap map) {
        if (camera != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(camera));
        }
        if (mapType != null) {
            map.setMapType(mapType);
        }
        UiSettings settings = map.getUiSettings();
        settings.setRotateGesturesEnabled(rotateGestures);
        settings.setTiltGesturesEnabled(tiltGestures);
        settings.setZoomGesturesEnabled(zoomGestures);
        settings.setScrollGesturesEnabled(scrollGestures);
    }
}
