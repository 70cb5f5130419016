// Stand-in for the Tencent map SDK's UI settings; the stand-in map draws no logo or gestures.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    public void setLogoPosition(int position, int[] margins) {
    }

    public boolean isRotateGesturesEnabled() {
        return false;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
