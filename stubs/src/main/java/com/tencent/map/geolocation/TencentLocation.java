// Stand-in for the Tencent location SDK's fix, built from a platform fix.
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentLocation {
    public static final int ERROR_OK = 0;

    private final Location fix;
    private final int coordinateType;
    double latitude;
    double longitude;

    TencentLocation(Location fix, int coordinateType) {
        this.fix = fix;
        this.coordinateType = coordinateType;
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
    }

    public String getProvider() {
        return fix.getProvider();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return fix.getAccuracy();
    }

    public double getAltitude() {
        return fix.getAltitude();
    }

    public float getSpeed() {
        return fix.getSpeed();
    }

    /** The bearing of the fix in degrees, NaN when the fix has none. */
    public double getDirection() {
        return fix.hasBearing() ? fix.getBearing() : Double.NaN;
    }

    public int getCoordinateType() {
        return coordinateType;
    }
}
