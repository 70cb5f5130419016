/*
 * Tests the Google Maps fragment under Robolectric, as the applet host shows, drives and hears it.
 * showMap builds the applet screen and creates the fragment with an out-of-range scale,
 * out-of-range limits and one marker. Before the map loads it sets a second marker, then idles so
 * the map is ready, and keeps the fragment's GoogleMap in map. The tests call the fragment and
 * check the GoogleMap's state and the events and eventParams recorded by MapHostTest.
 */
package com.syvonix.mop.plugins.maps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.mop.plugins.maps.MapHostTest;
import com.syvonix.mop.plugins.maps.map.j.GoogleMapFragment;
import com.syvonix.mop.plugins.maps.map.model.Circle;
import com.syvonix.mop.plugins.maps.map.model.LatLng;
import com.syvonix.mop.plugins.maps.map.model.MapParams;
import com.syvonix.mop.plugins.maps.map.model.Polygon;
import com.syvonix.mop.plugins.maps.map.model.Polyline;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** The applet runtime shows a Google map from MapParams in its applet screen, drives it and hears its events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleMapFragmentTest extends MapHostTest {
    private GoogleMapFragment fragment;
    private GoogleMap map;

    /** A tap a little above the point, where a marker's icon (anchored at its bottom centre) lies. */
    private void tap(float x, float y) {
        // Callers that pass the view centre therefore tap 5 px above it.
        tap(fragment.getView(), x, y - 5);
    }

    @Before
    public void showMap() {
        FinAppHomeActivity activity = appletScreen();
        // scale 25 and the limits 1..30 are clamped to 3..20
        MapParams params = new MapParams("map1", 39.9, 116.4, 25f, 1f, 30f, null, null,
                null, null, null, null, true, null, null, null, null, null, null, null,
                Collections.singletonList(marker(1, 39.95, 116.45, false)), null, null, null, null, null);
        fragment = GoogleMapFragment.Factory.create(activity, params);
        // commitNow attaches the fragment synchronously, so setMarkers below already has a
        // fragment with a view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // markers set before the map has loaded wait for it
        fragment.setMarkers(Collections.singletonList(marker(2, 39.85, 116.35, false)), false);
        // Still 0: the marker waits until the map has loaded, which idle() lets happen.
        assertEquals(0, fragment.getMarkers().size());
        idle();
        map = fragment.map;
    }

    @Test
    public void theHostShowsTheMapDrivesItAndHearsItsEvents() throws Exception {
        assertEquals("map1", event("updated").getString("mapId"));
        // Marker 1 from MapParams plus the waiting marker 2.
        assertEquals(2, fragment.getMarkers().size());
        // Scale 25 is clamped to 20, and the limits 1 and 30 become 3 and 20.
        assertEquals(20f, map.getCameraPosition().zoom, 0);
        assertEquals(3f, map.getMinZoomLevel(), 0);
        assertEquals(20f, map.getMaxZoomLevel(), 0);
        assertTrue(map.isTrafficEnabled());

        LatLng a = new LatLng(39.9, 116.4);
        LatLng b = new LatLng(39.91, 116.41);
        // a line without points is left out
        fragment.setPolylines(Arrays.asList(new Polyline(Arrays.asList(a, b), "#FF0000", null, 4f, false, false, null, null, null),
                new Polyline(null, null, null, null, false, false, null, null, null)), true);
        fragment.setCircles(Collections.singletonList(new Circle(39.9, 116.4, 500.0, null, null, null, null, null)), true);
        fragment.setPolygons(Collections.singletonList(new Polygon(Arrays.asList(a, b, new LatLng(39.92, 116.4)), null, null, null, null, null)), true);
        assertEquals(1, fragment.getPolylines().size());
        assertEquals(2, fragment.getPolylines().get(0).getPoints().size());
        assertEquals(1, fragment.getCircles().size());
        assertEquals(1, fragment.getPolygons().size());

        // satellite shows labels (hybrid) until POIs are turned off
        fragment.setMapType(true);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        fragment.setPoiEnabled(false);
        // With points of interest off, satellite loses its labels and becomes plain satellite.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());

        // the camera moves to marker 1 at scale 15
        events.clear();
        eventParams.clear();
        // Longitude 116.45, latitude 39.95, scale 15, with no rotation or skew; 15 lies inside
        // 3..20, so it stays.
        fragment.trySetSync(116.45, 39.95, 15f, null, null);
        idle();
        CameraPosition moved = map.getCameraPosition();
        assertEquals(39.95, moved.target.latitude, 0);
        assertEquals(15f, moved.zoom, 0);
        assertEquals("begin", eventParams.get(events.indexOf("regionchange")).getString("type"));
        JSONObject end = event("regionchange");
        assertEquals("end", end.getString("type"));
        assertEquals(15, end.getDouble("scale"), 0);
        // centerLocation is the camera target and region the visible bounds, whose northeast
        // corner lies north of the centre.
        assertEquals(116.45, end.getJSONObject("centerLocation").getDouble("longitude"), 1e-9);
        assertTrue(end.getJSONObject("region").getJSONObject("northeast").getDouble("latitude") > 39.95);

        // marker 1 is now at the centre of the map; 100 px to its right lies the map
        View view = fragment.getView();
        // tap subtracts 5 px, hitting the icon that rises above marker 1's point.
        tap(view.getWidth() / 2f, view.getHeight() / 2f);
        assertEquals(1, event("markertap").getLong("markerId"));
        // With no rotation, 100 px right of marker 1 lies east of it, so the map reports a
        // longitude above 116.45.
        tap(view.getWidth() / 2f + 100, view.getHeight() / 2f);
        assertTrue(event("tap").getDouble("longitude") > 116.45);
    }

    @Test
    public void clustersZoomLimitsAndALoneLatitude() throws Exception {
        // Markers 3 and 4 lie 0.0001 degree apart and both join clusters.
        fragment.setMarkers(Arrays.asList(marker(3, 39.9, 116.4, true), marker(4, 39.9001, 116.4001, true)), true);
        // 25 is clamped to 20.
        fragment.setMaxZoom(25f);
        assertEquals(20f, map.getMaxZoomLevel(), 0);
        // Zoom 3 centred on marker 3's point, where both markers fall into one cluster at the
        // view's centre.
        fragment.trySetSync(116.4, 39.9, 3f, null, null);
        idle();
        // at scale 3 the two markers form one cluster; a tap on it is reported and zooms to its markers
        View view = fragment.getView();
        // With tap's -5, the net offset is 5 px below the centre, onto the cluster.
        tap(view.getWidth() / 2f, view.getHeight() / 2f + 10);
        JSONObject cluster = event("clustertap");
        assertEquals(2, cluster.getJSONArray("markerIds").length());
        // Two markers 0.0001 degree apart need more than the maximum zoom to fit, so the zoom
        // stops at 20.
        assertEquals(20f, map.getCameraPosition().zoom, 0);

        // only a latitude: the longitude stays
        double longitude = map.getCameraPosition().target.longitude;
        fragment.trySetSync(null, 30.0, null, null, null);
        idle();
        assertEquals(30.0, map.getCameraPosition().target.latitude, 0);
        assertEquals(longitude, map.getCameraPosition().target.longitude, 0);
    }
}
