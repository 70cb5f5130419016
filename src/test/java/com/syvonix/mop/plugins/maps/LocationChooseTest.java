/*
 * Drives the plug-in's location screen through its select and show intents on the AMap, Baidu and
 * Tencent SDKs, and checks the rationale dialog, the permission flow, the camera, the markers, the
 * place list and the result returned. The NearbyPlaces shadow replaces Geocoder lookups with a
 * shared static list that each test starts from. The poiList, item and row helpers wait for that
 * list to load, lay out the RecyclerView so its rows exist, and read a row as "name|address". A
 * stub AMap fix set in a test is cleared after it so later tests do not inherit it.
 */
package com.syvonix.mop.plugins.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.syvonix.mop.plugins.maps.location.chooseopen.LocationActivity;
import com.syvonix.mop.plugins.maps.map.provider.MapSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.brimetec.chat.app.login.SignInTestBase;

/** The applet runtime opens the plug-in's location screen, to choose a place or to show one. */
@Config(shadows = LocationChooseTest.NearbyPlaces.class)
public class LocationChooseTest extends SignInTestBase {
    /**
     * Fine then coarse location; the first entry is what the screen must ask for first, and both
     * are granted together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The device's reverse geocoder: the places it knows around any point. */
    @Implements(Geocoder.class)
    public static class NearbyPlaces {
        /**
         * Shared by every lookup and reset before each test; setting it to null makes each lookup
         * fail as if offline.
         */
        static List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (places == null) {
                throw new IOException("offline");
            }
            // Hands back a copy of at most maxResults places from the start, so callers never
            // alter the shared list; with 25 places and a limit of 20 it returns places 0 to 19.
            return new ArrayList<>(places.subList(0, Math.min(maxResults, places.size())));
        }
    }

    @Before
    public void agreed() {
        // Runs the base class's sign-in before anything starts the location screen.
        loginScreen();
        NearbyPlaces.places = new ArrayList<>();
        // Builds 25 places a metre-scale step apart; place i lies at latitude 39.91 + i × 0.001,
        // so place 3 is at 39.913, the value the selection test expects.
        for (int i = 0; i < 25; i++) {
            Address place = new Address(Locale.CHINA);
            place.setFeatureName("地点" + i);
            place.setAddressLine(0, "北京市东城区" + i + "号");
            place.setLatitude(39.91 + i * 0.001);
            place.setLongitude(116.40);
            NearbyPlaces.places.add(place);
        }
    }

    @After
    public void noFix() {
        // Clears the stub fix so a later test, such as the refused-location one, does not start
        // with a position.
        AMapLocationClient.setStubLocation(null);
    }

    private RecyclerView poiList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvPoi);
        // Since && binds tighter than ||, this waits until the list has more than one row, or
        // until the state view exists and shows text such as the empty message.
        await(() -> list.getAdapter().getItemCount() > 1 || list.findViewById(R.id.stateErrorOrEmpty) != null
                && ((TextView) list.findViewById(R.id.stateErrorOrEmpty)).length() > 0);
        return list;
    }

    /** The list's row at this position, scrolled into view. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Robolectric does not lay views out by itself; measuring and laying out at a fixed
        // 480×800 binds the row for the scrolled position, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(RecyclerView list, int position) {
        View view = item(list, position);
        // Joins name and address with "|"; row 0 of the test places reads 地点0|北京市东城区0号.
        return ((TextView) view.findViewById(R.id.tvPoiName)).getText() + "|" + ((TextView) view.findViewById(R.id.tvPoiAddress)).getText();
    }

    @Test
    public void chooseOnAmapStartsAtMyLocationAndReturnsThePlaceTapped() {
        // The stub fix the AMap client reports; the camera is later expected at its latitude
        // 39.915.
        AMapLocationClient.setStubLocation("39.915,116.404");
        Activity activity = start(LocationActivity.Companion.createSelectIntent(app, "wx01", "amap", null, null));

        // The rationale dialog, naming the applet id, appears before any system permission
        // request, and its positive button leads to that request.
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("wx01申请获取你的位置信息", shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LOCATION[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(LOCATION);
        // Both results are 0, which is PERMISSION_GRANTED, and the request code is taken from the
        // screen's own last request so it matches.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, LOCATION, new int[]{0, 0});
        idle();

        RecyclerView list = poiList(activity);
        // The first page as the adapter reports it, before any scrolling.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("地点0|北京市东城区0号", row(list, 0));
        com.amap.api.maps.AMap map = ((com.amap.api.maps.SupportMapFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.mapLayout)).getMap();
        assertEquals(39.915, map.getCameraPosition().target.latitude, 0);
        assertEquals(16f, map.getCameraPosition().zoom, 0);

        // scrolled to its end, the list loads the next page: the last 5 places, and no footer
        list.smoothScrollToPosition(20);
        // Advances the clock so the smooth scroll finishes and reaches the end, which starts the
        // next page load.
        later(2000);
        await(() -> list.getAdapter().getItemCount() == 26);
        assertEquals("地点24|北京市东城区24号", row(list, 24));
        assertEquals(View.GONE, item(list, 25).findViewById(R.id.stateLoading).getVisibility());

        item(list, 3).performClick();
        idle();
        assertEquals(View.VISIBLE, item(list, 3).findViewById(R.id.ivPoiChecked).getVisibility());
        // The selection marker is the last one on the map; 39.913 is place 3's latitude, 39.91 + 3
        // × 0.001.
        LatLng selected = map.getMapScreenMarkers().get(map.getMapScreenMarkers().size() - 1).getPosition();
        assertEquals(39.913, selected.latitude, 1e-9);

        // Confirming returns RESULT_OK with the selected place's name and latitude as extras and
        // finishes the screen.
        click(activity, R.id.tvConfirm);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("地点3", result.getStringExtra("name"));
        assertEquals(39.913, result.getDoubleExtra("latitude", 0), 1e-9);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnTheMapSelectsThatPointWhenLocationIsRefused() {
        // No nearby places, so the lookup after the map tap yields the empty state.
        NearbyPlaces.places = new ArrayList<>();
        Activity activity = start(LocationActivity.Companion.createSelectIntent(app, "wx01", "amap", null, null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        com.amap.api.maps.SupportMapFragment fragment = (com.amap.api.maps.SupportMapFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.mapLayout);
        assertTrue(!fragment.getMap().isMyLocationEnabled());

        View mapView = fragment.getView();
        // A down and up at the view's centre, with zero times, reads as a tap on the map.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
        idle();
        // The tap leaves exactly one marker, at the tapped point.
        assertEquals(1, fragment.getMap().getMapScreenMarkers().size());
        RecyclerView list = poiList(activity);
        assertEquals("附近没有找到地点", ((TextView) list.findViewById(R.id.stateErrorOrEmpty)).getText().toString());
    }

    @Test
    public void chooseOnBaiduStartsAtTheGivenPoint() {
        // Latitude and longitude given in the intent set both the camera target and the marker.
        Activity activity = start(LocationActivity.Companion.createSelectIntent(app, "wx01", "baidu", 39.9, 116.3));
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.SupportMapFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.mapLayout)).getBaiduMap();
        assertEquals(39.9, map.getMapStatus().target.latitude, 0);
        assertEquals(116.3, map.getMarkersInBounds().get(0).getPosition().longitude, 0);
        assertEquals("地点0|北京市东城区0号", row(poiList(activity), 0));
    }

    @Test
    public void chooseOnBaiduStartsAtMyLocation() {
        // Baidu's privacy consent is stored before the screen starts, so the Baidu client may
        // locate.
        MapSettings.setBaiduLocationAgreePrivacy(app, true);
        Activity activity = start(LocationActivity.Companion.createSelectIntent(app, "wx01", "baidu", null, null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, LOCATION, new int[]{0, 0});
        idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // Baidu's fix comes through the framework LocationManager, so the shadow's simulated fix
        // reaches it.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();

        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.SupportMapFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.mapLayout)).getBaiduMap();
        // The 0.01 tolerance allows for the shift when the fix is converted to the map's
        // coordinates.
        assertEquals(31.2304, map.getMapStatus().target.latitude, 0.01);
        assertEquals(16f, map.getMapStatus().zoom, 0);
        // The marker sits where the camera is centred, whatever exact value the conversion gave.
        assertEquals(map.getMapStatus().target.longitude, map.getMarkersInBounds().get(0).getPosition().longitude, 0);
        assertEquals("地点0|北京市东城区0号", row(poiList(activity), 0));
    }

    @Test
    public void openShowsThePlaceOnTencentMap() {
        // The show intent carries the point, zoom 15, name and address; the screen must display
        // them rather than a list.
        Activity activity = start(LocationActivity.Companion.createLocationIntent(app, "wx01", "tencent", 31.2304, 121.4737, 15, "人民广场", "上海市黄浦区人民大道"));
        assertEquals("人民广场", ((TextView) activity.findViewById(R.id.tvLocationName)).getText().toString());
        assertEquals("上海市黄浦区人民大道", ((TextView) activity.findViewById(R.id.tvLocationAddress)).getText().toString());
        com.tencent.tencentmap.mapsdk.maps.TencentMap map = ((com.tencent.tencentmap.mapsdk.maps.SupportMapFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.mapLayout)).getMap();
        // Lets the camera move posted by the screen run before it is read.
        later(100);
        assertEquals(31.2304, map.getCameraPosition().target.latitude, 0);
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        assertEquals(121.4737, map.getMapScreenMarkers().get(0).getPosition().longitude, 0);
        // The back button finishes the screen.
        click(activity, R.id.ivBack);
        assertTrue(activity.isFinishing());
    }
}
