// Stand-in for the Baidu location SDK's client (not served; needs a device): refuses to be made until the user's
// privacy consent was given, as the SDK does, then hands requests on to the platform's GPS provider (network
// provider when GPS is not opened) and reports each fix to its listeners in the coordinate type asked for
// (WGS84 fixes shifted to GCJ-02, and from there to BD-09 for "bd09ll").
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.syvonix.mop.plugins.maps.location.Coordinate;
import com.syvonix.mop.plugins.maps.location.CoordinateTransform;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;

    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener platformListener = this::report;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("please agree to the privacy policy before using the location SDK");
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        // One platform provider serves each request here, unlike the Baidu SDK, which also draws
        // on its own network positioning while GPS is opened.
        String provider = option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (option.scanSpan < 1000) {
            locationManager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper());
        } else {
            locationManager.requestLocationUpdates(provider, option.scanSpan, 0f, platformListener, Looper.getMainLooper());
        }
    }

    public void stop() {
        locationManager.removeUpdates(platformListener);
    }

    private void report(Location fix) {
        double latitude = fix.getLatitude();
        double longitude = fix.getLongitude();
        if (!"wgs84".equals(option.coorType)) {
            Coordinate gcj = new CoordinateTransform().wgs84ToGcj02(latitude, longitude);
            latitude = gcj.getLatitude();
            longitude = gcj.getLongitude();
            if ("bd09ll".equals(option.coorType)) {
                // the BD-09 offset: a turn and stretch of the GCJ-02 point around the origin
                double xPi = Math.PI * 3000.0 / 180.0;
                double z = Math.sqrt(longitude * longitude + latitude * latitude) + 0.00002 * Math.sin(latitude * xPi);
                double theta = Math.atan2(latitude, longitude) + 0.000003 * Math.cos(longitude * xPi);
                longitude = z * Math.cos(theta) + 0.0065;
                latitude = z * Math.sin(theta) + 0.006;
            }
        }
        // Only these two fix types are ever reported here; the Baidu SDK also reports failed fixes
        // through getLocType with their own codes.
        int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        BDLocation location = new BDLocation(type, latitude, longitude, fix.getAccuracy(), fix.getBearing());
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
