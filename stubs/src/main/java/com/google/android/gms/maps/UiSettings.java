// Stand-in for Google Maps' UiSettings (Google Play services): the map's control and gesture flags, starting from its
// GoogleMapOptions. The stand-in draws no controls and takes no gestures but taps.
package com.google.android.gms.maps;

/**
 * Only these six flags exist here, while the real class also has switches for zoom controls, the
 * map toolbar and all gestures at once.
 */
public final class UiSettings {
    private boolean myLocationButton = true;
    private boolean compass = true;
    private boolean tiltGestures;
    private boolean rotateGestures;
    private boolean scrollGestures;
    private boolean zoomGestures;

    UiSettings(GoogleMapOptions options) {
        tiltGestures = options.tiltGestures;
        rotateGestures = options.rotateGestures;
        scrollGestures = options.scrollGestures;
        zoomGestures = options.zoomGestures;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }
}
