// Stand-in for the Baidu map SDK's map (not served; a native renderer): keeps the map status, the overlays and
// the listeners; it draws nothing. Status updates apply at once and are reported to the status listener as a
// change by the developer; a drag on the view pans the map as a gesture (while scroll gestures are on); a tap hits
// an info window, a marker, the location dot or else the map, at the point under the finger (an equirectangular
// projection around the centre); performPoiClick taps a point of interest. The loaded callback runs once the view
// was laid out.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** Pixels a finger moves before a touch becomes a drag, and the reach of a tap on an imageless point. */
    private static final int TOUCH_SLOP = 24;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        default void onMapPoiClick(MapPoi poi) {
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private float rotate;
    private float overlook;
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean poiShown = true;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData myLocationData;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationClickListener myLocationClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private float downX;
    private float downY;
    private LatLng dragStart;

    BaiduMap(View view) {
        this.view = view;
    }

    /** The current status; its bound is the region the view shows. */
    public MapStatus getMapStatus() {
        // The bound ignores rotate and overlook here, unlike the Baidu SDK, where a turned or
        // tilted view shows a different region.
        double scale = degreesPerPixel();
        double halfHeight = view.getHeight() / 2.0 * scale;
        double halfWidth = view.getWidth() / 2.0 * scale;
        LatLngBounds bound = new LatLngBounds(
                new LatLng(target.latitude - halfHeight, target.longitude - halfWidth),
                new LatLng(target.latitude + halfHeight, target.longitude + halfWidth));
        return new MapStatus(target, zoom, rotate, overlook, bound);
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
        if (statusChangeListener != null) {
            // onMapStatusChange is never called here, unlike the Baidu SDK, which calls it while
            // the status moves; listeners that track the map through it see only the start and the
            // finish.
            statusChangeListener.onMapStatusChangeStart(getMapStatus(), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            statusChangeListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    private void apply(MapStatusUpdate update) {
        MapStatus status = update.status;
        if (status != null) {
            if (status.target != null) {
                target = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                zoom = status.zoom;
            }
            if (!Float.isNaN(status.rotate)) {
                rotate = status.rotate;
            }
            if (!Float.isNaN(status.overlook)) {
                overlook = status.overlook;
            }
        }
        LatLngBounds bounds = update.bounds;
        if (bounds != null) {
            target = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            int width = view.getWidth() - update.padding[0] - update.padding[2];
            int height = view.getHeight() - update.padding[1] - update.padding[3];
            double longitudeSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            double latitudeSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            // the largest zoom at which both spans fit into the view within the paddings
            if (width > 0 && height > 0 && (longitudeSpan > 0 || latitudeSpan > 0)) {
                double fit = Math.min(360.0 * width / (256 * longitudeSpan), 360.0 * height / (256 * latitudeSpan));
                zoom = (float) (Math.log(fit) / Math.log(2));
            }
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** The markers on the map, as the user sees them. */
    public List<Marker> getMarkersInBounds() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void showMapPoi(boolean show) {
        poiShown = show;
    }

    /** A tap on a point of interest of the map; it reaches the click listener while points of interest show. */
    public void performPoiClick(String name, LatLng position) {
        if (poiShown && mapClickListener != null) {
            mapClickListener.onMapPoiClick(new MapPoi(name, position));
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    /** The margins of the area the logo and controls keep to; the stand-in draws neither. */
    public void setViewPadding(int left, int top, int right, int bottom) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    /** The first layout of the view loads the map. */
    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            view.post(() -> {
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            });
        }
    }

    /**
     * Only one-finger pans and taps are handled here; the Baidu SDK also zooms, rotates and tilts
     * the map on pinch, double-tap and multi-finger gestures.
     */
    void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragStart = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (dragStart == null && uiSettings.isScrollGesturesEnabled() && Math.hypot(dx, dy) > TOUCH_SLOP) {
                    dragStart = target;
                    if (statusChangeListener != null) {
                        statusChangeListener.onMapStatusChangeStart(getMapStatus(), OnMapStatusChangeListener.REASON_GESTURE);
                    }
                }
                if (dragStart != null) {
                    double scale = degreesPerPixel();
                    target = new LatLng(dragStart.latitude + dy * scale, dragStart.longitude - dx * scale);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragStart == null) {
                    tap(event.getX(), event.getY());
                } else if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeFinish(getMapStatus());
                }
                break;
            default:
                break;
        }
    }

    /** Info windows lie on top, then the markers (the last added on top), the location dot and the map. */
    private void tap(float x, float y) {
        List<Marker> markers = getMarkersInBounds();
        for (int i = markers.size() - 1; i >= 0; i--) {
            InfoWindow window = markers.get(i).getInfoWindow();
            if (window != null && window.listener != null
                    && hits(window.descriptor, window.position, 0.5f, 1f, window.yOffset, x, y)) {
                window.listener.onInfoWindowClick();
                return;
            }
        }
        for (int i = markers.size() - 1; i >= 0 && markerClickListener != null; i--) {
            Marker marker = markers.get(i);
            if (hits(marker.getIcon(), marker.getPosition(), marker.anchorX, marker.getAnchorY(), 0, x, y)
                    && markerClickListener.onMarkerClick(marker)) {
                return;
            }
        }
        if (myLocationEnabled && myLocationData != null && myLocationClickListener != null
                && hits(null, new LatLng(myLocationData.latitude, myLocationData.longitude), 0f, 0f, 0, x, y)
                && myLocationClickListener.onMyLocationClick()) {
            return;
        }
        if (mapClickListener != null) {
            double scale = degreesPerPixel();
            mapClickListener.onMapClick(new LatLng(target.latitude - (y - view.getHeight() / 2.0) * scale,
                    target.longitude + (x - view.getWidth() / 2.0) * scale));
        }
    }

    /**
     * Whether (x, y) falls on the image placed at the point by its anchor and moved down by yOffset; without an
     * image, whether it lies within the touch slop of the point.
     */
    private boolean hits(BitmapDescriptor image, LatLng position, float anchorX, float anchorY, int yOffset, float x, float y) {
        double scale = degreesPerPixel();
        double px = view.getWidth() / 2.0 + (position.longitude - target.longitude) / scale;
        double py = view.getHeight() / 2.0 - (position.latitude - target.latitude) / scale + yOffset;
        Bitmap bitmap = image == null ? null : image.getBitmap();
        if (bitmap == null) {
            return Math.hypot(x - px, y - py) <= TOUCH_SLOP;
        }
        double left = px - anchorX * bitmap.getWidth();
        double top = py - anchorY * bitmap.getHeight();
        return x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight();
    }

    /** Degrees per pixel at the current zoom, for a 256 px world tile. */
    private double degreesPerPixel() {
        // One flat scale serves both axes here, unlike the Baidu SDK, which projects with a
        // Mercator projection, so away from the equator north–south distances on screen differ
        // from the SDK's.
        return 360.0 / (256 * Math.pow(2, zoom));
    }
}
