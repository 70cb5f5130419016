// Stand-in for the Tencent location SDK's manager (native, needs a device): hands requests on to the platform's
// GPS provider and reports each fix in the coordinate type set, shifting WGS84 fixes to GCJ-02 when asked.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.syvonix.mop.plugins.maps.location.Coordinate;
import com.syvonix.mop.plugins.maps.location.CoordinateTransform;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static boolean userAgreePrivacy;

    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;

    public TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public void setMockEnable(boolean enable) {
    }

    public void setSystemCacheEnable(boolean enable) {
    }

    /**
     * Returns 0 when the request is accepted, 4 when the user's privacy consent is missing.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!userAgreePrivacy) {
            return 4;
        }
        LocationListener platformListener = fix -> {
            TencentLocation location = new TencentLocation(fix, coordinateType);
            if (coordinateType == COORDINATE_TYPE_GCJ02) {
                Coordinate gcj = new CoordinateTransform().wgs84ToGcj02(fix.getLatitude(), fix.getLongitude());
                location.latitude = gcj.getLatitude();
                location.longitude = gcj.getLongitude();
            }
            listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK");
        };
        listeners.put(listener, platformListener);
        // Only the GPS provider is asked here, and only the request's interval is used, whereas
        // the Tencent location SDK also locates by Wi-Fi and cell networks, so where no GPS fix
        // comes, such as indoors, this stub reports nothing.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, platformListener, Looper.getMainLooper());
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
    }
}
