// Stand-in for the AMap 3D map SDK's map (a native renderer): keeps the camera, markers and listeners. Camera
// updates apply at once; a tap reports a map click at the point under the finger
// (an equirectangular projection around the camera target); my location comes from the AMap location client.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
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

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle;
    private AMapLocationClient locationClient;
    private Location myLocation;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** The markers on the map, as the user sees them. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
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
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        // degrees per pixel at this zoom, for a 256 px world tile
        double scale = 360.0 / (256 * Math.pow(2, cameraPosition.zoom));
        LatLng target = cameraPosition.target;
        LatLng point = new LatLng(target.latitude - (event.getY() - view.getHeight() / 2f) * scale,
                target.longitude + (event.getX() - view.getWidth() / 2f) * scale);
        // a tap within 24 px of a marker is a tap on that marker
        for (int i = markers.size() - 1; i >= 0 && markerClickListener != null; i--) {
            LatLng position = markers.get(i).getPosition();
            if (Math.hypot(position.latitude - point.latitude, position.longitude - point.longitude) <= 24 * scale
                    && markerClickListener.onMarkerClick(markers.get(i))) {
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}
