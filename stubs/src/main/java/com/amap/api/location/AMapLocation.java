// Stand-in for the AMap location SDK's location fix.
package com.amap.api.location;

/**
 * Unlike the SDK's fix, this one has no setters.
 */
public class AMapLocation {
    int errorCode;
    double latitude;
    double longitude;
    String province;
    String city;
    String address;

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
