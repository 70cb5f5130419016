// Stand-in for Google Maps' GoogleMap (a renderer that needs Google Play services): keeps the camera, the settings
// and the markers of its view. Camera updates apply at once and are reported to the move-started and idle listeners;
// the map counts as loaded on the next main-loop turn; a tap on the view reaches the marker, my-location or map
// click listener; my location comes from the platform's GPS provider. It draws nothing and shows no points of
// interest.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(Location location);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final LocationListener locationListener = this::onLocation;
    private CameraPosition camera;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private Location myLocation;
    private Marker infoWindowMarker;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMyLocationClickListener myLocationClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(View view, GoogleMapOptions options) {
        this.view = view;
        uiSettings = new UiSettings(options);
        camera = options.camera != null ? options.camera : new CameraPosition(new LatLng(0, 0), minZoom, 0f, 0f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        camera = clamp(update.transform.apply(this));
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    /** Applies the update at once, as moveCamera does, then reports the end to the callback. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // The duration is ignored and onCancel is never called, where the SDK animates over
        // durationMs and cancels when another camera move interrupts it.
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        camera = clamp(camera);
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
        camera = clamp(camera);
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Whether the style parses as a JSON array of style rules; null clears the style. The stand-in draws none. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(style.json);
            return true;
        } catch (JSONException e) {
            return false;
        }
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

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Follows the platform's GPS fixes while enabled; needs the location permission, as the SDK does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (enabled) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener, Looper.getMainLooper());
        } else {
            manager.removeUpdates(locationListener);
            myLocation = null;
        }
        myLocationEnabled = enabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Every callback given is posted and runs, even if another or null is set before it fires;
        // the SDK keeps only the last one set.
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** Camera updates apply at once, so none is ever cancelled and the listener is not called. */
    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    /** The stand-in shows no points of interest, so the listener is not called. */
    public void setOnPoiClickListener(OnPoiClickListener listener) {
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        // Only the points are kept; the SDK's polyline also carries the options' width, colour and
        // other styling.
        return new Polyline(options.getPoints());
    }

    public Polygon addPolygon(PolygonOptions options) {
        // The options are dropped, so the polygon keeps none of their points or styling, unlike
        // the SDK's.
        return new Polygon();
    }

    public Circle addCircle(CircleOptions options) {
        // Likewise the circle keeps no centre, radius or styling from the options.
        return new Circle();
    }

    /** Takes the marker off the map, closing its info window. */
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
    }

    /** Opens the marker's info window; another open window closes first. */
    public void showInfoWindow(Marker marker) {
        if (infoWindowMarker != marker) {
            if (infoWindowMarker != null) {
                hideInfoWindow(infoWindowMarker);
            }
            infoWindowMarker = marker;
        }
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            if (infoWindowCloseListener != null) {
                infoWindowCloseListener.onInfoWindowClose(marker);
            }
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    /**
     * A tap at the view's point: the topmost marker whose icon covers it gets the marker click (unhandled, its info
     * window opens); else the my-location dot (12 dp around the fix) gets the my-location click; else an open info
     * window closes and the map click gets the point's coordinates.
     */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.covers(projection.toScreenLocation(marker.getPosition()), x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    // Unhandled, the SDK's default also moves the camera to the marker; here only
                    // the info window opens.
                    showInfoWindow(marker);
                }
                return;
            }
        }
        if (myLocation != null && myLocationClickListener != null) {
            PointF dot = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            if (Math.hypot(dot.x - x, dot.y - y) <= 12 * projection.density) {
                myLocationClickListener.onMyLocationClick(myLocation);
                return;
            }
        }
        if (infoWindowMarker != null) {
            hideInfoWindow(infoWindowMarker);
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(x, y));
        }
    }

    private void onLocation(Location location) {
        myLocation = location;
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    private CameraPosition clamp(CameraPosition position) {
        // Only zoom is clamped here, e.g. zoom 25 with the default range 2 to 21 gives 21; the SDK
        // also limits tilt by zoom, while here tilt passes through unchanged.
        float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        return zoom == position.zoom ? position : new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }
}
