/*
 * Feeds simulated device fixes through the ShadowLocationManager to the Google and Tencent
 * location clients and records what they report through one callback into two lists. Advancing the
 * main looper clock runs the clients' timers, which shows when a single request reports, falls
 * back to the last known fix after about five seconds, or fails. It also covers GCJ-02 conversion,
 * the Tencent privacy consent check and that no fix is reported after stopLocation.
 */
package com.syvonix.mop.plugins.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.syvonix.lib.applet.sdk.location.CoordType;
import com.syvonix.lib.applet.sdk.location.LocationCallback;
import com.syvonix.mop.plugins.maps.location.client.GoogleLocationClient;
import com.syvonix.mop.plugins.maps.location.client.TencentLocationClient;
import com.syvonix.mop.plugins.maps.map.provider.MapSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The applet runtime's location requests, as it hands them to the plug-in's clients, on the device's fixes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationClientsTest {
    /**
     * Every fix the callback receives, in arrival order; failures holds the messages from
     * onFailure.
     */
    private final List<com.syvonix.lib.applet.sdk.location.model.Location> fixes = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(com.syvonix.lib.applet.sdk.location.model.Location location) {
            fixes.add(location);
        }

        @Override
        public void onFailure(String message) {
            failures.add(message);
        }
    };
    private Context context;
    private ShadowLocationManager device;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Only fine location is granted, which each client here works with.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        device = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy 12 is checked to pass through unchanged.
        location.setAccuracy(12f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward, running anything posted or delayed up to that
        // time, such as a client's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void googleSingleFixIsConvertedToGcj02AndReportedOnce() {
        // With these flags the client reports a single fix even though two arrive.
        new GoogleLocationClient(context, true, false, true, CoordType.GCJ02, callback).startLocation();
        idle(100);
        device.simulateLocation(fix(39.915, 116.404));
        device.simulateLocation(fix(39.916, 116.405));
        idle(6000);
        assertEquals(1, fixes.size());
        assertEquals("gcj02", fixes.get(0).getType());
        // 39.915, 116.404 in WGS-84 becomes about 39.9164, 116.4102 in GCJ-02, a shift of roughly
        // 0.0014 in latitude and 0.0062 in longitude.
        assertEquals(39.91640428150164, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(116.41024449916938, fixes.get(0).getLongitude(), 1e-9);
        assertEquals(12.0, fixes.get(0).getAccuracy(), 0);
    }

    @Test
    public void googleSingleRequestFallsBackToTheLastKnownFixAfterFiveSeconds() {
        // A null coordinate type leaves the fix unconverted and typed wgs84.
        new GoogleLocationClient(context, true, false, true, null, callback).startLocation();
        // Set after start and never simulated, so only the fallback can report it: nothing at 4.9
        // s, the last known fix by 5.2 s.
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.8566, 2.3522));
        idle(4900);
        assertEquals(0, fixes.size());
        idle(300);
        assertEquals("wgs84", fixes.get(0).getType());
        assertEquals(48.8566, fixes.get(0).getLatitude(), 0);
        assertEquals(0, failures.size());
    }

    @Test
    public void googleSingleRequestWithoutAnyFixFails() {
        // With this flag combination and no fix at all, the five-second timer ends in a failure
        // message instead of a fix.
        new GoogleLocationClient(context, true, false, false, null, callback).startLocation();
        idle(5200);
        assertEquals(0, fixes.size());
        assertEquals("located failure! location is null", failures.get(0));
    }

    @Test
    public void tencentNeedsPrivacyConsentThenReportsContinuousFixes() {
        // Before consent is stored the client fails at once, and that failure is the only one
        // counted at the end.
        new TencentLocationClient(context, true, false, true, null, callback).startLocation();
        assertEquals("腾讯定位SDK：未设置或未同意用户隐私", failures.get(0));

        MapSettings.setTencentLocationAgreePrivacy(context, true);
        TencentLocationClient client = new TencentLocationClient(context, false, false, false, CoordType.WGS84, callback);
        client.startLocation();
        device.simulateLocation(fix(39.915, 116.404));
        idle(1000);
        device.simulateLocation(fix(31.2304, 121.4737));
        // After stopping, the third fix is ignored, so two fixes remain, the second from Shanghai.
        client.stopLocation();
        device.simulateLocation(fix(22.5, 114.0));
        idle(100);
        assertEquals(2, fixes.size());
        assertEquals("wgs84", fixes.get(1).getType());
        assertEquals(31.2304, fixes.get(1).getLatitude(), 0);
        assertEquals(121.4737, fixes.get(1).getLongitude(), 0);
        assertEquals(1, failures.size());
    }
}
