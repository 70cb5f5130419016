// Stand-in for the Tencent map SDK's UI settings; the stand-in map draws no logo or controls and takes no
// gestures; it keeps the rotate-gesture switch.
package com.tencent.tencentmap.mapsdk.maps;

/**
 * Only the rotate-gesture switch is kept in this stub; the other setters change nothing, unlike
 * the SDK's map settings.
 */
public class UiSettings {
    private boolean rotateGesturesEnabled;

    public void setLogoPosition(int position, int[] margins) {
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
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
