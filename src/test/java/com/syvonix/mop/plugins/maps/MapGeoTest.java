package com.syvonix.mop.plugins.maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;


import com.syvonix.mop.plugins.maps.location.Coordinate;
import com.syvonix.mop.plugins.maps.location.CoordinateTransform;
import com.syvonix.mop.plugins.maps.map.MapSDKInitializer;
import com.syvonix.mop.plugins.maps.map.model.LatLng;
import com.syvonix.mop.plugins.maps.map.provider.DistanceCalculator;
import com.syvonix.mop.plugins.maps.map.provider.MapSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapGeoTest {

    @Test
    public void distancesFollowTheGreatCircle() {
        assertEquals(111195.08, DistanceCalculator.computeDistance(new LatLng(0, 0), new LatLng(1, 0)), 0.01);
        // one degree of longitude at 60°N is half a degree of the equator
        assertEquals(55597.01, DistanceCalculator.computeDistance(new LatLng(60, 0), new LatLng(60, 1)), 0.01);
        // Beijing to Shanghai, about 1067 km
        assertEquals(1067311.7, DistanceCalculator.computeDistance(new LatLng(39.9042, 116.4074), new LatLng(31.2304, 121.4737)), 1);
    }

    @Test
    public void coordinatesShiftOnlyInsideChina() {
        CoordinateTransform transform = new CoordinateTransform();
        Coordinate gcj = transform.wgs84ToGcj02(39.915, 116.404);
        assertEquals(39.91640428150164, gcj.getLatitude(), 1e-9);
        assertEquals(116.41024449916938, gcj.getLongitude(), 1e-9);
        Coordinate paris = transform.wgs84ToGcj02(48.8566, 2.3522);
        assertEquals(48.8566, paris.getLatitude(), 0);
        assertEquals(2.3522, paris.getLongitude(), 0);
        Coordinate fromBaidu = transform.bd09ToGcj02(39.915, 116.404);
        assertEquals(39.90865673957631, fromBaidu.getLatitude(), 1e-9);
        assertEquals(116.39762729119315, fromBaidu.getLongitude(), 1e-9);
    }

    @Test
    public void privacyChoicesAreKeptInMapSettings() {
        Context context = RuntimeEnvironment.getApplication();
        assertArrayEquals(new boolean[]{false, false, false}, MapSettings.getAmapAgreePrivacy(context));
        MapSDKInitializer.setAMapPrivacy(context, true, false, true);
        MapSDKInitializer.setAMapLocationPrivacy(context, true, false, true);
        assertArrayEquals(new boolean[]{true, false, true}, MapSettings.getAmapAgreePrivacy(context));
        assertArrayEquals(new boolean[]{true, true, false}, MapSettings.getAmapLocationAgreePrivacy(context));
        assertEquals(MapSDKInitializer.UsingMap.AUTO, MapSettings.getUsingMap(context));
        assertEquals("GCJ02", MapSettings.getCoordType(context));
    }
}
