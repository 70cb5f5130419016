// Stand-in for the AMap 3D map SDK's UI settings: the logo's bottom margin inside the map view.
package com.amap.api.maps;

public class UiSettings {
    private int logoBottomMargin;

    public int getLogoBottomMargin() {
        return logoBottomMargin;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
