// Stand-in for the AMap 3D map SDK's map (a native renderer): keeps the camera, zoom limits, markers, the shown
// info window, switches and listeners. Camera updates apply at once and report a camera change and its finish;
// the map reports loaded once its view is laid out; a tap reports a click on the info window, marker or map at
// the point under the finger (an equirectangular projection around the camera target), and a test names the point
// of interest tapped; my location comes from the AMap location client and shows as a marker with the location
// style's icon.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoomLevel = 3f;
    private float maxZoomLevel = 20f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean loaded;
    private Marker infoWindowMarker;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient locationClient;
    private Location myLocation;
    private Marker myLocationMarker;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnPOIClickListener poiClickListener;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(cameraPosition, view.getWidth(), view.getHeight());
        float zoom = Math.max(minZoomLevel, Math.min(maxZoomLevel, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The duration is ignored and nothing animates: the camera jumps at once and onFinish runs
     * before this returns, whereas the SDK animates over durationMs and calls onFinish when the
     * animation ends.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setMinZoomLevel(float level) {
        minZoomLevel = level;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(float level) {
        maxZoomLevel = level;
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

    /**
     * Empty body, so labels never change here, whereas the SDK shows or hides the map's text
     * labels.
     */
    public void showMapText(boolean show) {
    }

    /**
     * Empty body, whereas the SDK shows or hides buildings.
     */
    public void showBuildings(boolean show) {
    }

    /** Redraws the map view. */
    public void runOnDrawFrame() {
        view.invalidate();
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
        }
    }

    /** The markers on the map, as the user sees them. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /**
     * Nothing is drawn and the map keeps no list of these overlays, whereas the SDK draws them.
     */
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options);
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(options);
    }

    /** Shows the marker's info window, closing the one shown before; null closes it. */
    public void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return locationClient != null;
    }

    /** Turning my location on starts a location client whose fix becomes the map's my location. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            locationClient = null;
            myLocationMarker = null;
            return;
        }
        try {
            AMapLocationClient client = new AMapLocationClient(view.getContext());
            client.setLocationListener(fix -> {
                if (locationClient != client || fix.getErrorCode() != 0) {
                    return;
                }
                myLocation = new Location("amap");
                myLocation.setLatitude(fix.getLatitude());
                myLocation.setLongitude(fix.getLongitude());
                if (myLocationStyle != null && myLocationStyle.getMyLocationIcon() != null) {
                    myLocationMarker = new Marker(this, new MarkerOptions()
                            .position(new LatLng(fix.getLatitude(), fix.getLongitude()))
                            .icon(myLocationStyle.getMyLocationIcon()));
                }
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(myLocation);
                }
            });
            locationClient = client;
            client.startLocation();
        } catch (Exception e) {
            locationClient = null;
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        poiClickListener = listener;
    }

    /** A tap on a point of interest; the stand-in map draws none, so a test names the one tapped. */
    public void performPoiClick(Poi poi) {
        if (poiClickListener != null) {
            poiClickListener.onPOIClick(poi);
        }
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        }
    }

    /** Degrees per pixel at the camera's zoom, for a 256 px world tile. */
    double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, cameraPosition.zoom));
    }

    /**
     * Linear in degrees for both axes and blind to tilt and bearing, whereas the SDK's projection
     * is Mercator and follows the camera's rotation. At zoom 10 one pixel is 360 / (256 × 1024),
     * about 0.00137 degrees.
     */
    LatLng fromScreen(float x, float y) {
        LatLng target = cameraPosition.target;
        return new LatLng(target.latitude - (y - view.getHeight() / 2f) * degreesPerPixel(),
                target.longitude + (x - view.getWidth() / 2f) * degreesPerPixel());
    }

    VisibleRegion visibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreen(0, view.getHeight()), fromScreen(view.getWidth(), 0)));
    }

    /**
     * No gesture moves the camera here, whatever UiSettings says, and every ACTION_UP counts as a
     * tap, even one that ends a drag.
     */
    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        double scale = degreesPerPixel();
        LatLng point = fromScreen(event.getX(), event.getY());
        // the info window spans 48 px either side of its marker, from 24 to 64 px above it
        if (infoWindowMarker != null && infoWindowClickListener != null) {
            LatLng position = infoWindowMarker.getPosition();
            double up = (point.latitude - position.latitude) / scale;
            if (Math.abs(point.longitude - position.longitude) <= 48 * scale && up >= 24 && up <= 64) {
                infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
                return;
            }
        }
        // a tap within 24 px of a marker (my location's included) is a tap on that marker
        List<Marker> tappable = new ArrayList<>(markers);
        if (myLocationMarker != null) {
            tappable.add(myLocationMarker);
        }
        for (int i = tappable.size() - 1; i >= 0 && markerClickListener != null; i--) {
            LatLng position = tappable.get(i).getPosition();
            if (Math.hypot(position.latitude - point.latitude, position.longitude - point.longitude) <= 24 * scale
                    && markerClickListener.onMarkerClick(tappable.get(i))) {
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}
