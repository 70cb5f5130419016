/*
 * Checks AMapFragment in an applet screen under Robolectric, using MapHostTest's helpers for taps
 * and the events the fragment reports with their JSON parameters. The setup builds the fragment
 * from MapParams, then queues a second marker and a camera move right after commitNow, before the
 * map has loaded, and idle() lets all of them apply. Tests then read the AMap object the fragment
 * exposes alongside the events reported, and the teardown withdraws location consent and the
 * location fed to AMapLocationClient, both held in static state, so no test inherits them.
 */
package com.syvonix.mop.plugins.maps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Poi;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.mop.plugins.maps.MapHostTest;
import com.syvonix.mop.plugins.maps.R;
import com.syvonix.mop.plugins.maps.map.amap.AMapFragment;
import com.syvonix.mop.plugins.maps.map.model.Circle;
import com.syvonix.mop.plugins.maps.map.model.LatLng;
import com.syvonix.mop.plugins.maps.map.model.MapParams;
import com.syvonix.mop.plugins.maps.map.model.Marker;
import com.syvonix.mop.plugins.maps.map.model.Polygon;
import com.syvonix.mop.plugins.maps.map.model.Polyline;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/** The applet runtime shows an AMap map from MapParams in its applet screen, drives it and hears its events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AMapFragmentTest extends MapHostTest {
    private FinAppHomeActivity activity;
    private AMapFragment fragment;
    /**
     * Read straight after commitNow, while the map is still loading, so setup can check that
     * nothing has been drawn yet.
     */
    private AMap map;

    /**
     * Taps in pixel coordinates of the fragment's view.
     */
    private void tap(float x, float y) {
        tap(fragment.getView(), x, y);
    }

    @Before
    public void showMap() {
        activity = appletScreen();
        // the applet follows the system's dark mode
        activity.getAppletHost().getAppConfig().setDarkMode(true);
        // The test checks the id, the zoom limits 5 and 30, traffic, one marker and the two points
        // to include; the 39.9, 116.4 centre and scale 12 are overridden by the include points and
        // the queued move.
        MapParams params = new MapParams("map1", 39.9, 116.4, 12f, 5f, 30f, null, null,
                null, null, null, null, true, null, null, null, null, null, null, null,
                Collections.singletonList(marker(1, 39.95, 116.45, false)), null, null, null,
                Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.92, 116.44)), null);
        fragment = AMapFragment.Companion.newInstance(activity, params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // markers set and camera moves asked for before the map has loaded wait for it
        fragment.setMarkers(Collections.singletonList(marker(2, 39.85, 116.35, false)), false);
        fragment.moveCamera(new MapContract.MapOverlayData(null, null, 13f, null, null, null));
        map = fragment.getMap();
        // No markers before idle shows that both the MapParams marker and the queued one wait for
        // the load.
        assertEquals(0, map.getMapScreenMarkers().size());
        idle();
    }

    @After
    public void noLocation() {
        AMapLocationClient.updatePrivacyAgree(fragment.requireContext(), false);
        AMapLocationClient.setStubLocation(null);
    }

    @Test
    public void theHostShowsTheMapDrivesItAndHearsItsEvents() throws Exception {
        // Once loaded, the fragment reports updated with the map id.
        assertEquals("map1", event("updated").getString("mapId"));
        // Marker 1 from MapParams plus the queued marker 2.
        assertEquals(2, map.getMapScreenMarkers().size());
        // (39.9 + 39.92) / 2 = 39.91 and (116.4 + 116.44) / 2 = 116.42, the midpoint of the
        // include points, while zoom 13 comes from the queued move and not MapParams' 12.
        CameraPosition start = map.getCameraPosition();
        // centred on the points to include, at the scale of the waiting move
        assertEquals(39.91, start.target.latitude, 1e-9);
        assertEquals(116.42, start.target.longitude, 1e-9);
        assertEquals(13f, start.zoom, 0);
        // the limits from MapParams, each clamped to 3..20
        assertEquals(5f, map.getMinZoomLevel(), 0);
        assertEquals(20f, map.getMaxZoomLevel(), 0);
        assertTrue(map.isTrafficEnabled());

        LatLng a = new LatLng(39.9, 116.4);
        LatLng b = new LatLng(39.91, 116.41);
        // arrows along a line: the plug-in's footprint image, or the applet's own file
        File arrow = new File(activity.getAppletHost().getAppConfig().getLocalFileAbsolutePath(activity, "arrow.png"));
        // A 7x7 PNG where the applet's local files resolve, so the line naming arrow.png can be
        // told from the default footprint by its width of 7.
        arrow.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(arrow)) {
            Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fragment.setPolylines(Arrays.asList(new Polyline(Arrays.asList(a, b), "#FF0000", null, 4f, false, true, null, null, null),
                new Polyline(Arrays.asList(a, b), null, null, null, false, true, "arrow.png", null, null)), true);
        fragment.setCircles(Collections.singletonList(new Circle(39.9, 116.4, 500.0, null, null, null, null, null)), true);
        fragment.setPolygons(Collections.singletonList(new Polygon(Arrays.asList(a, b, new LatLng(39.92, 116.4)), null, null, null, null, null)), true);
        // The overlays come back in input order: the first line carries no image and gets the
        // plug-in footprint drawable, the second gets the applet file.
        com.amap.api.maps.model.Polyline line = (com.amap.api.maps.model.Polyline) fragment.getPolylines().get(0);
        assertEquals(2, line.getOptions().getPoints().size());
        Bitmap footPrint = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fin_mop_plugins_map_line_foot_print);
        assertEquals(footPrint.getWidth(), line.getOptions().getFootPrintTexture().getBitmap().getWidth());
        com.amap.api.maps.model.Polyline local = (com.amap.api.maps.model.Polyline) fragment.getPolylines().get(1);
        assertEquals(7, local.getOptions().getFootPrintTexture().getBitmap().getWidth());
        assertEquals(500, ((com.amap.api.maps.model.Circle) fragment.getCircles().get(0)).getRadius(), 0);
        assertEquals(3, ((com.amap.api.maps.model.Polygon) fragment.getPolygons().get(0)).getPoints().size());
        // Replacing the lines with an empty list hides the old ones; the reference kept from
        // before must no longer be visible.
        fragment.setPolylines(Collections.emptyList(), true);
        assertFalse(line.isVisible());

        // Normal even though the applet asks for dark mode, because the system is not in night
        // mode here; the night-qualified test covers the other case.
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
        fragment.setMapType(true);
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        fragment.setLogoPosition(2);
        assertEquals(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT, map.getUiSettings().getLogoPosition());

        // the camera moves to marker 1 at scale 25, clamped to 20, turned round and skewed
        events.clear();
        eventParams.clear();
        // Longitude comes first: 116.45, 39.95 is marker 1, and zoom 25 is clamped to the maximum
        // 20.
        fragment.moveCamera(new MapContract.MapOverlayData(116.45, 39.95, 25f, 180f, 30f, null));
        idle();
        CameraPosition moved = map.getCameraPosition();
        assertEquals(39.95, moved.target.latitude, 0);
        assertEquals(20f, moved.zoom, 0);
        assertEquals(180f, moved.bearing, 0);
        assertEquals(30f, moved.tilt, 0);
        // The first regionchange after the clear must be the begin; event() here gives the end,
        // which carries the clamped scale 20.
        assertEquals("begin", eventParams.get(events.indexOf("regionchange")).getString("type"));
        JSONObject end = event("regionchange");
        assertEquals("end", end.getString("type"));
        assertEquals(20, end.getDouble("scale"), 0);

        // marker 1 is now under the centre of the map; 100 px to its right lies the map
        View view = fragment.getView();
        tap(view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(1, event("markertap").getLong("markerId"));
        // 100 px to the right at zoom 20 is empty map, so a plain tap is reported with a longitude
        // east of the marker's 116.45.
        tap(view.getWidth() / 2f + 100, view.getHeight() / 2f);
        assertTrue(event("tap").getDouble("longitude") > 116.45);
        map.performPoiClick(new Poi("天安门", new com.amap.api.maps.model.LatLng(39.9087, 116.3975)));
        assertEquals("天安门", event("poitap").getString("name"));

        // a move with points to include frames them
        fragment.moveCamera(new MapContract.MapOverlayData(null, null, null, null, null, Arrays.asList(new LatLng(39.8, 116.3), new LatLng(39.84, 116.34))));
        idle();
        // (39.8 + 39.84) / 2 = 39.82 and (116.3 + 116.34) / 2 = 116.32: a move that gives only
        // points to include centres on their midpoint.
        assertEquals(39.82, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(116.32, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    @Config(qualifiers = "night")
    public void aDarkAppletShowsTheNightMapWhenTheSystemIsDark() {
        // With the system in night mode, the dark-mode applet gets the night map type instead of
        // normal.
        assertEquals(AMap.MAP_TYPE_NIGHT, map.getMapType());
    }

    @Test
    public void theFragmentClampsZoomLimitsAndKeepsTheLongitudeForALoneLatitude() {
        // Limits outside 3..20 are clamped, 25 down to 20 and 1 up to 3.
        fragment.setMaxZoom(25f);
        fragment.setMinZoom(1f);
        assertEquals(20f, map.getMaxZoomLevel(), 0);
        assertEquals(3f, map.getMinZoomLevel(), 0);

        // Given only a latitude, the camera moves to 30 and keeps the longitude 116.42 left by
        // setup.
        fragment.trySetSync(null, 30.0, null, null, null);
        idle();
        assertEquals(30.0, map.getCameraPosition().target.latitude, 0);
        assertEquals(116.42, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void aTapOnAClusterReportsItsMarkersAndZoomsToThem() throws Exception {
        // Markers 3 and 4 sit a few ten-thousandths of a degree from the centre and are flagged
        // for clustering, so they show as one screen marker beside 1 and 2, making 3.
        fragment.setMarkers(Arrays.asList(marker(3, 39.9101, 116.4201, true), marker(4, 39.9103, 116.4203, true)), false);
        assertEquals(3, map.getMapScreenMarkers().size());
        View view = fragment.getView();
        tap(view.getWidth() / 2f, view.getHeight() / 2f);
        JSONObject cluster = event("clustertap");
        // The cluster tap lists both ids, and the camera zooms in as far as the limit allows, to
        // 20.
        assertEquals("[3,4]", cluster.getJSONArray("markerIds").toString());
        assertEquals(20f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void tapsOnMyLocationAndOnACalloutReportThem() throws Exception {
        // Consent must be shown and given before location is enabled; the fed position equals the
        // map centre, so a centre tap lands on the location dot.
        AMapLocationClient.updatePrivacyShow(fragment.requireContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(fragment.requireContext(), true);
        AMapLocationClient.setStubLocation("39.91,116.42");
        fragment.setMyLocationEnabled(true);
        idle();
        assertEquals(new LatLng(39.91, 116.42), fragment.getMyLocation());
        View view = fragment.getView();
        tap(view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(116.42, event("mylocationtap").getDouble("longitude"), 0);

        // a callout displayed always opens as the marker's info window, 24 to 64 px above it
        fragment.setMarkers(Collections.singletonList(new Marker(5, 39.91, 116.42, "A", null, 0f, null, null, null, null,
                null, new Marker.Callout("ALWAYS", 0f), null, false, false, null)), false);
        // 40 px above the centre falls inside the 24 to 64 px band where marker 5's callout opens
        // above it.
        tap(view.getWidth() / 2f, view.getHeight() / 2f - 40);
        assertEquals(5, event("callouttap").getLong("markerId"));
    }
}
