// Stand-in for the Tencent map SDK's map (a native renderer): keeps the camera (within the zoom limits), markers,
// overlays, map type and traffic; camera updates apply at once and are reported to the camera listener; the map reports
// loaded on the main looper once a loaded callback is set; taps are simulated through performClick,
// performPoiClick, performMarkerClick and performInfoWindowClick; with my location on, the location source's fixes
// become the map's my location.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public static final int MAP_TYPE_NORMAL = 1000;
    public static final int MAP_TYPE_DARK = 1008;
    public static final int MAP_TYPE_SATELLITE = 1011;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapPoiClickListener {
        void onClicked(MapPoi poi);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface TencentMapGestureListener {
        boolean onDown(float x, float y);
    }

    /** The visible part of the map. */
    public static class VisibleRegion {
        public final LatLngBounds latLngBounds;

        VisibleRegion(LatLngBounds latLngBounds) {
            this.latLngBounds = latLngBounds;
        }
    }

    /** Screen and map coordinates of the map view. */
    public class Projection {
        /** The bounds the view shows around the camera target at the camera's zoom. */
        public VisibleRegion getVisibleRegion() {
            // Tilt and bearing are ignored here, so for a tilted or rotated camera these bounds
            // differ from the SDK's, which cover the area actually drawn.
            double world = 256 * Math.pow(2, cameraPosition.zoom);
            double x = MapMath.x(cameraPosition.target.longitude) * world;
            double y = MapMath.y(cameraPosition.target.latitude) * world;
            double halfWidth = width() / 2.0;
            double halfHeight = height() / 2.0;
            LatLng southwest = new LatLng(MapMath.latitude((y + halfHeight) / world), MapMath.longitude((x - halfWidth) / world));
            LatLng northeast = new LatLng(MapMath.latitude((y - halfHeight) / world), MapMath.longitude((x + halfWidth) / world));
            return new VisibleRegion(new LatLngBounds(southwest, northeast));
        }
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int mapType = MAP_TYPE_NORMAL;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private float minZoomLevel = 3f;
    private float maxZoomLevel = 20f;
    private boolean trafficEnabled;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapPoiClickListener poiClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    TencentMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * Ignored in this stub, whereas the Tencent map SDK draws the my-location icon and accuracy
     * circle in the given style.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.position != null ? update.position : fit(update.bounds, update.padding);
        float zoom = Math.max(minZoomLevel, Math.min(maxZoomLevel, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The camera that shows the bounds within the view, less padding on each side. */
    private CameraPosition fit(LatLngBounds bounds, int padding) {
        double spanX = MapMath.x(bounds.northeast.longitude) - MapMath.x(bounds.southwest.longitude);
        double spanY = MapMath.y(bounds.southwest.latitude) - MapMath.y(bounds.northeast.latitude);
        double scale = Math.min((width() - 2.0 * padding) / Math.max(spanX * 256, 1e-9), (height() - 2.0 * padding) / Math.max(spanY * 256, 1e-9));
        float zoom = (float) (Math.log(Math.max(scale, 1e-9)) / Math.log(2));
        LatLng center = new LatLng(MapMath.latitude((MapMath.y(bounds.southwest.latitude) + MapMath.y(bounds.northeast.latitude)) / 2),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraPosition(center, zoom, cameraPosition.tilt, cameraPosition.bearing);
    }

    private int width() {
        return Math.max(view.getWidth(), 1);
    }

    private int height() {
        return Math.max(view.getHeight(), 1);
    }

    public void setMinZoomLevel(float level) {
        minZoomLevel = level;
    }

    public void setMaxZoomLevel(float level) {
        maxZoomLevel = level;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /** The stand-in map draws no buildings. */
    public void setBuildingEnable(boolean enabled) {
    }

    /** The stand-in map draws no points of interest. */
    public void setPoisEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, as the user sees them. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return add(new Polyline(overlays, options));
    }

    public Circle addCircle(CircleOptions options) {
        return add(new Circle(overlays, options));
    }

    public Polygon addPolygon(PolygonOptions options) {
        return add(new Polygon(overlays, options));
    }

    private <T> T add(T overlay) {
        overlays.add(overlay);
        return overlay;
    }

    /** The lines, circles and polygons on the map. */
    public List<Object> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled || locationSource == null) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            locationSource.activate(location -> {
                myLocation = location;
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(location);
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        handler.post(callback::onMapLoaded);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        poiClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /**
     * Never called here, since this stub handles no touches, whereas the Tencent map SDK calls the
     * listener's onDown and other callbacks as the user touches the map.
     */
    public void setTencentMapGestureListener(TencentMapGestureListener listener) {
    }

    /** A tap on the map at the point. */
    public void performClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A tap on a point of interest of the map. */
    public void performPoiClick(MapPoi poi) {
        if (poiClickListener != null) {
            poiClickListener.onClicked(poi);
        }
    }

    /** A tap on the marker; false when no listener handled it. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** A tap on the marker's shown info window. */
    public void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null && marker.isInfoWindowShown()) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** Web Mercator: longitude and latitude to and from the world's 0..1 square. */
    static final class MapMath {
        static double x(double longitude) {
            return longitude / 360 + 0.5;
        }

        static double y(double latitude) {
            double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        static double longitude(double x) {
            return (x - 0.5) * 360;
        }

        static double latitude(double y) {
            return 90 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
        }
    }
}
