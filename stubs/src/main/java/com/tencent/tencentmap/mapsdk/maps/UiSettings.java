// Stand-in for the Tencent map SDK's UI settings; the stand-in map draws no logo or controls and takes no gestures.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    public void setLogoPosition(int position, int[] margins) {
    }

    public boolean isRotateGesturesEnabled() {
        return false;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScaleViewEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
