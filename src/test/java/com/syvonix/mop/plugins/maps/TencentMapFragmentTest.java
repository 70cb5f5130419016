/*
 * Adds a TencentMapFragment, built from JSON map params, to the applet screen, then checks what
 * the map draws, how the camera responds and which page events the host receives. Drawing and
 * camera moves happen when the main looper runs, so most checks follow idle(). Each test starts
 * from one marker at 39.9, 116.4, two polylines, a circle and a polygon, with Tencent privacy
 * consent already stored.
 */
package com.syvonix.mop.plugins.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.mop.plugins.maps.map.MapContract;
import com.syvonix.mop.plugins.maps.map.model.MapParams;
import com.syvonix.mop.plugins.maps.map.model.Marker;
import com.syvonix.mop.plugins.maps.map.provider.MapSettings;
import com.syvonix.mop.plugins.maps.map.tencent.TencentMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The host shows a Tencent map in its applet screen, as the README's example does, and receives its events. */
@RunWith(RobolectricTestRunner.class)
public class TencentMapFragmentTest extends MapHostTest {
    /**
     * Single-quoted JSON that Gson accepts; scale 25 is above the zoom the map shows, and of the
     * lines and polygon only one line has two or more points.
     */
    private static final String PARAMS = "{'mapId':'map1','latitude':39.9,'longitude':116.4,'scale':25,"
            + "'markers':[{'id':1,'latitude':39.9,'longitude':116.4,'title':'A'}],"
            + "'polyline':[{'points':[{'latitude':39.9,'longitude':116.4}]},"
            + "{'points':[{'latitude':39.9,'longitude':116.4},{'latitude':39.95,'longitude':116.45}],'color':'#FF0000'}],"
            + "'circles':[{'latitude':39.9,'longitude':116.4,'radius':500}],"
            + "'polygons':[{'points':[{'latitude':39.9,'longitude':116.4},{'latitude':39.95,'longitude':116.4}]}]}";

    private TencentMapFragment fragment;
    private TencentMap map;

    @Before
    public void showMap() {
        MapSettings.setTencentLocationAgreePrivacy(RuntimeEnvironment.getApplication(), true);
        FinAppHomeActivity activity = appletScreen();
        fragment = TencentMapFragment.Companion.newInstance(activity, new Gson().fromJson(PARAMS, MapParams.class));
        // commitNow attaches the fragment before returning, so its map can be read on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        map = fragment.getMap();
    }

    @Test
    public void showsTheParamsMovesTheCameraAndReportsEvents() {
        // Marker 2 is not drawn until the looper runs, and then it joins marker 1 from the params,
        // making two.
        fragment.setMarkers(Collections.singletonList(new Gson().fromJson("{'id':2,'latitude':39.91,'longitude':116.41}", Marker.class)), false);
        assertEquals(0, map.getMapScreenMarkers().size());
        idle();
        assertEquals(2, map.getMapScreenMarkers().size());
        // The one-point line and the two-point polygon are left out; the circle and the longer line are drawn.
        assertEquals(2, map.getOverlays().size());
        // The requested scale of 25 shows as zoom 20.
        assertEquals(20f, map.getCameraPosition().zoom, 0);

        fragment.setTrafficEnabled(true);
        assertTrue(map.isTrafficEnabled());
        // Longitude comes first and latitude second, as the asserted target 39.8 shows.
        fragment.moveCamera(new MapContract.MapOverlayData(116.5, 39.8, 12f, null, null, null));
        idle();
        assertEquals(39.8, map.getCameraPosition().target.latitude, 0);
        assertEquals(12f, map.getCameraPosition().zoom, 0);

        map.performClick(new LatLng(39.81, 116.51));
        assertTrue(map.performMarkerClick(map.getMapScreenMarkers().get(0)));
        assertTrue(map.getMapScreenMarkers().get(0).isInfoWindowShown());
        // The order in which the host heard them: the update, one region change per camera move,
        // then the map tap and the marker tap.
        assertEquals("[updated, regionchange, regionchange, tap, markertap]", events.toString());
    }

    @Test
    public void aLoneLatitudeKeepsTheLongitudeAndRemovedMarkersStayOff() {
        // Only the id matters; marker 1 goes although the coordinates given are zero.
        fragment.removeMarkers(Collections.singletonList(new Gson().fromJson("{'id':1,'latitude':0,'longitude':0}", Marker.class)));
        // Only a latitude and a zoom of 1 are given; the longitude stays 116.4 and the zoom shows
        // as 3.
        fragment.trySetSync(null, 30.0, 1f, null, null);
        idle();
        assertEquals(0, map.getMapScreenMarkers().size());
        assertEquals(30.0, map.getCameraPosition().target.latitude, 0);
        assertEquals(116.4, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(3f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void myLocationFollowsTheDeviceWhileOn() {
        // Granted before the layer is turned on, so the fragment can receive device fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fragment.setMyLocationEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.915);
        fix.setLongitude(116.404);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        // GCJ-02 shifts the fix by a few hundred metres.
        assertEquals(39.915, fragment.getMyLocation().getLatitude(), 0.01);
        fragment.setMyLocationEnabled(false);
        // Turning the layer off also drops the last fix.
        assertNull(fragment.getMyLocation());
    }

    @Test
    public void nearMarkersJoinOneClusterWhoseTapZoomsToThem() {
        // At zoom 10, markers about 140 m apart, 0.001° in both latitude and longitude, are close
        // enough to share one cluster.
        fragment.trySetSync(null, null, 10f, null, null);
        idle();
        Gson gson = new Gson();
        fragment.setMarkers(java.util.Arrays.asList(
                gson.fromJson("{'id':3,'latitude':39.9,'longitude':116.4,'joinCluster':true}", Marker.class),
                gson.fromJson("{'id':4,'latitude':39.901,'longitude':116.401,'joinCluster':true}", Marker.class)), true);
        // The two clustered markers show as a single marker.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertTrue(map.performMarkerClick(map.getMapScreenMarkers().get(0)));
        idle();
        // Two more events follow the cluster tap, so it is the third from the end.
        assertEquals("clustertap", events.get(events.size() - 3));
        // The zoom after the tap separates the cluster into its two markers.
        assertEquals(2, map.getMapScreenMarkers().size());
    }
}
