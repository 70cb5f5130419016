/*
 * Tests the Baidu map fragment under Robolectric with native graphics, as the applet host shows,
 * drives and hears it. applet() grants fine location and both Baidu privacy agreements before the
 * applet screen opens. Each test then builds the fragment through show() and idles the looper. It
 * reads state back from the BaiduMap object or from the events that MapHostTest records. Baidu
 * zoom levels run one above the applet's scales, so scale 12 shows as 13 and the 3..20 clamp shows
 * as 4..21. Camera calls take the longitude before the latitude.
 */
package com.syvonix.mop.plugins.maps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.sun.net.httpserver.HttpServer;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.mop.plugins.maps.MapHostTest;
import com.syvonix.lib.applet.widget.OnDrawListenLayout;
import com.syvonix.mop.plugins.maps.map.fragment.BaiduMapFragment;
import com.syvonix.mop.plugins.maps.map.model.Circle;
import com.syvonix.mop.plugins.maps.map.model.LatLng;
import com.syvonix.mop.plugins.maps.map.model.MapParams;
import com.syvonix.mop.plugins.maps.map.model.Marker;
import com.syvonix.mop.plugins.maps.map.model.Polygon;
import com.syvonix.mop.plugins.maps.map.model.Polyline;
import com.syvonix.mop.plugins.maps.map.provider.MapSettings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The applet runtime shows a Baidu map from MapParams in its applet screen, drives it and hears its events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaiduMapFragmentTest extends MapHostTest {
    private FinAppHomeActivity activity;
    private BaiduMapFragment fragment;
    private BaiduMap map;

    /**
     * Marker id at a place, titled with a fixed prefix and its id; joinCluster lets it merge with
     * close markers, and callout may be null.
     */
    private static Marker marker(long id, double latitude, double longitude, Marker.Callout callout, boolean joinCluster) {
        return new Marker(id, latitude, longitude, "地点" + id, null, 0f, null, null, null, null, null, callout, null, false, joinCluster, null);
    }

    /**
     * Centre (39.9, 116.4), scale 12 and limits 5..30 are shared by every test; only the markers
     * differ.
     */
    private static MapParams params(List<Marker> markers) {
        return new MapParams("map1", 39.9, 116.4, 12f, 5f, 30f, null, null, null, null, null, null, true, null, null,
                null, null, null, null, true, markers, null, null, null, null, null);
    }

    private static Polyline arrowLine(String iconPath) {
        return new Polyline(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.91, 116.41)), "#0000FF", null, 8f,
                false, true, iconPath, null, null);
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and running the main looper each round, so work done
     * on another thread can post its result; after about 5 s the final assert fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A 10 x 10 PNG filled with one colour, so arrowColor can tell which image a line uses.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The colour in the middle of the first texture of the line: its arrow's, or the line's where it has none. */
    private static int arrowColor(Object line) {
        Bitmap texture = ((com.baidu.mapapi.map.Polyline) line).getTextureList().get(0).getBitmap();
        return texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2);
    }

    /** Taps the map view at the point (latitude, longitude) moved by dy pixels. */
    private void tap(double latitude, double longitude, float dy) {
        View view = fragment.getView();
        MapStatus status = map.getMapStatus();
        // Degrees of longitude per pixel from the visible bounds, used for latitude too; for
        // example a span of 0.1 degree over 1000 px gives 0.0001, so a point 0.005 degree east of
        // the target lies 50 px right of centre.
        double perPixel = (status.bound.northeast.longitude - status.bound.southwest.longitude) / view.getWidth();
        float x = (float) (view.getWidth() / 2.0 + (longitude - status.target.longitude) / perPixel);
        // Screen y grows downward, so a point north of the target gets a smaller y; a negative dy
        // moves the tap up.
        float y = (float) (view.getHeight() / 2.0 - (latitude - status.target.latitude) / perPixel) + dy;
        tap(view, x, y);
    }

    private void show(MapParams params, Surface surface) {
        // A non-null surface makes the fragment render into it rather than on screen, as the last
        // test checks.
        fragment = BaiduMapFragment.Factory.create(activity, params, surface);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        map = fragment.getBaiduMap();
    }

    @Before
    public void applet() {
        Application app = RuntimeEnvironment.getApplication();
        // The privacy agreements and the location permission are in place before the applet screen
        // opens.
        MapSettings.setBaiduMapAgreePrivacy(app, true);
        MapSettings.setBaiduLocationAgreePrivacy(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = appletScreen();
    }

    @Test
    public void theHostShowsTheMapDrivesItAndHearsItsEvents() throws Exception {
        // Marker 1, with an ALWAYS callout, comes in MapParams; marker 2 is added through
        // setMarkers.
        show(params(Collections.singletonList(marker(1, 39.95, 116.45, new Marker.Callout("ALWAYS", 0f), false))), null);
        fragment.setMarkers(Collections.singletonList(marker(2, 39.85, 116.35, null, false)), false);
        idle();
        assertEquals("map1", event("updated").getString("mapId"));
        // Markers 1 and 2; the first is marker 1, the only one with a callout, which gives it an
        // info window.
        assertEquals(2, map.getMarkersInBounds().size());
        assertNotNull(map.getMarkersInBounds().get(0).getInfoWindow());
        // scale 12 within the limits 5..30 (clamped to 20), each one below Baidu's levels
        assertEquals(39.9, map.getMapStatus().target.latitude, 0);
        // Scale 12 becomes zoom 13 and the minimum 5 becomes 6; the maximum 30 is clamped to 20,
        // which becomes 21.
        assertEquals(13f, map.getMapStatus().zoom, 0);
        assertEquals(6f, map.getMinZoomLevel(), 0);
        assertEquals(21f, map.getMaxZoomLevel(), 0);
        assertTrue(map.isTrafficEnabled());

        // my location: the device's fix, in GCJ-02, is the dot the user taps
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // Robolectric's LocationManager shadow hands the fix to registered listeners; idle lets
        // the fragment handle it.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        LatLng dot = fragment.getMyLocation();
        // The fix is a WGS-84 reading; converted to GCJ-02, its longitude here comes out above
        // 116.4.
        assertTrue(dot.getLongitude() > 116.4);
        // A tap on the dot's own position reports that exact longitude in mylocationtap.
        tap(dot.getLatitude(), dot.getLongitude(), 0);
        assertEquals(dot.getLongitude(), event("mylocationtap").getDouble("longitude"), 0);

        // arrow lines: the default arrow, a local file of the applet, an icon from the network; one point is no line
        File red = new File(activity.getFilesDir(), "fin/" + activity.getAppId() + "/files/arrow.png");
        red.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(red)) {
            out.write(png(Color.RED));
        }
        // Port 0 lets the system pick a free port, read back for the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] green = png(Color.GREEN);
        server.createContext("/arrow.png", exchange -> {
            exchange.sendResponseHeaders(200, green.length);
            exchange.getResponseBody().write(green);
            exchange.close();
        });
        server.start();
        try {
            // Four lines: the default arrow, the local red icon, the network green icon and a line
            // of a single point.
            fragment.setPolylines(Arrays.asList(arrowLine(null), arrowLine("arrow.png"),
                    arrowLine("http://127.0.0.1:" + server.getAddress().getPort() + "/arrow.png"),
                    new Polyline(Collections.singletonList(new LatLng(39.9, 116.4)), null, null, null, false, false, null, null, null)), true);
            // The single-point line is not drawn, so 3 remain.
            assertEquals(3, fragment.getPolylines().size());
            // The default arrow's centre pixel is white.
            assertEquals(Color.WHITE, arrowColor(fragment.getPolylines().get(0)));
            assertEquals(Color.RED, arrowColor(fragment.getPolylines().get(1)));
            // the network line shows no arrow until its icon has arrived
            assertEquals(Color.BLUE, arrowColor(fragment.getPolylines().get(2)));
            // The icon arrives off the looper; await keeps idling until the green image replaces
            // the line colour.
            await(() -> arrowColor(fragment.getPolylines().get(2)) == Color.GREEN);
        } finally {
            // Stopped in finally, so a failed assert does not leave the server running.
            server.stop(0);
        }
        fragment.setCircles(Collections.singletonList(new Circle(39.9, 116.4, 500.0, "#FF0000", null, 0f, null, null)), true);
        // The first polygon has only two points and is left out; the three-point one is drawn,
        // hence 1 below.
        fragment.setPolygons(Arrays.asList(new Polygon(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.91, 116.4)), null, null, null, null, null),
                new Polygon(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.91, 116.4), new LatLng(39.91, 116.41)), null, null, null, null, null)), true);
        assertEquals(1, fragment.getCircles().size());
        assertEquals(1, fragment.getPolygons().size());

        // two markers that join clusters show as one cluster; its tap names both and zooms in
        fragment.setMarkers(Arrays.asList(marker(3, 39.91, 116.41, null, true), marker(4, 39.9101, 116.4101, null, true)), false);
        // 3 = markers 1 and 2, plus one cluster for markers 3 and 4, which lie 0.0001 degree
        // apart.
        assertEquals(3, map.getMarkersInBounds().size());
        // A tap between markers 3 and 4 hits their cluster.
        tap(39.91005, 116.41005, 0);
        assertEquals("[3,4]", event("clustertap").getJSONArray("markerIds").toString());
        // The zoom passes 13, the level before the tap.
        assertTrue(map.getMapStatus().zoom > 13f);

        fragment.setMapType(true);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        // a point of interest answers a tap only while points of interest show
        map.performPoiClick("故宫", new com.baidu.mapapi.model.LatLng(39.916, 116.397));
        assertEquals("故宫", event("poitap").getString("name"));
        fragment.setPoiEnabled(false);
        map.performPoiClick("故宫", new com.baidu.mapapi.model.LatLng(39.916, 116.397));
        // Still 1: the second click, made after points of interest were turned off, is not
        // reported.
        assertEquals(1, Collections.frequency(events, "poitap"));

        // the camera moves to marker 1 at scale 25 (clamped to 20), turned and skewed
        events.clear();
        eventParams.clear();
        // Longitude 116.45, latitude 39.95, scale 25, rotation 90, skew 30.
        fragment.trySetSync(116.45, 39.95, 25f, 90f, 30f);
        idle();
        assertEquals(39.95, map.getMapStatus().target.latitude, 0);
        // Scale 25 is clamped to 20 and shown as Baidu zoom 21, while the event below reports
        // scale 20.
        assertEquals(21f, map.getMapStatus().zoom, 0);
        // Baidu stores the tilt as a negative overlook, so skew 30 becomes -30; regionchange
        // reports skew 30 again.
        assertEquals(-30f, map.getMapStatus().overlook, 0);
        // The first regionchange after clearing gives update as its cause for the move made by
        // trySetSync.
        assertEquals("update", eventParams.get(events.indexOf("regionchange")).getString("causedBy"));
        JSONObject end = event("regionchange");
        assertEquals("end", end.getString("type"));
        assertEquals(20, end.getDouble("scale"), 0);
        assertEquals(30, end.getDouble("skew"), 0);

        // marker 1 is under the centre, its callout above its icon, the map beside it
        int iconHeight = map.getMarkersInBounds().get(0).getIcon().getBitmap().getHeight();
        // dy of -1 puts the tap just above the marker's point, on its icon.
        tap(39.95, 116.45, -1);
        assertEquals(1, event("markertap").getLong("markerId"));
        // 2 px above the top of the icon lands on the callout.
        tap(39.95, 116.45, -iconHeight - 2);
        assertEquals(1, event("callouttap").getLong("markerId"));
        // 0.0005 degree east of marker 1 is open map, reported as a plain tap.
        tap(39.95, 116.4505, 0);
        assertTrue(event("tap").getDouble("longitude") > 116.45);
    }

    @Test
    public void theFragmentClampsScalesAndKeepsTheLongitudeForALoneLatitude() {
        show(params(null), null);
        idle();
        fragment.setMaxZoom(25f);
        fragment.setMinZoom(1f);
        assertEquals(21f, map.getMaxZoomLevel(), 0);
        assertEquals(4f, map.getMinZoomLevel(), 0);

        fragment.trySetSync(null, 30.0, null, null, null);
        idle();
        assertEquals(30.0, map.getMapStatus().target.latitude, 0);
        assertEquals(116.4, map.getMapStatus().target.longitude, 0);
    }

    @Test
    public void aMapRenderedIntoASurfaceIsHiddenAndTakesNoTouches() throws Exception {
        // A Surface over a SurfaceTexture makes the fragment render off screen.
        show(params(null), new Surface(new SurfaceTexture(0)));
        idle();
        assertEquals("map1", event("updated").getString("mapId"));
        OnDrawListenLayout layout = (OnDrawListenLayout) fragment.getView();
        TextureMapView mapView = (TextureMapView) layout.getChildAt(0);
        // The map view is fully transparent.
        assertEquals(0f, mapView.getAlpha(), 0);
        MapTextureView texture = (MapTextureView) ((ViewGroup) mapView).getChildAt(0);
        // windowSurfaceFactory is a private field of MapTextureView's superclass; reflection shows
        // that the fragment installed its EglWindowSurfaceFactory there.
        Field factory = MapTextureView.class.getSuperclass().getDeclaredField("windowSurfaceFactory");
        factory.setAccessible(true);
        assertTrue(factory.get(texture) instanceof BaiduMapFragment.EglWindowSurfaceFactory);
        long now = SystemClock.uptimeMillis();
        // false: no view consumes the down event, so the touch is not taken by the map.
        assertFalse(layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
