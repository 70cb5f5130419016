// Stand-in for the AMap location SDK's client (native, needs a device). It delivers one fix from the
// system property "stub.location" ("latitude,longitude[,province,city,address]"), or from
// setStubLocation; without a source the fix fails with error code 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;
    private static String stubLocation;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) throws Exception {
        if (!(privacyContains && privacyShow && privacyAgree)) {
            throw new Exception("隐私合规校验未通过");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public static void setStubLocation(String location) {
        stubLocation = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers only one fix, posted once to the main looper, whatever the option says; the AMap
     * client keeps locating at an interval unless once-location is set.
     */
    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    private AMapLocation locate() {
        String source = stubLocation != null ? stubLocation : System.getProperty("stub.location");
        AMapLocation location = new AMapLocation();
        if (source == null || source.trim().isEmpty()) {
            location.errorCode = 12;
            return location;
        }
        String[] parts = source.split(",", 5);
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        if (option.isNeedAddress() && parts.length == 5) {
            location.province = parts[2];
            location.city = parts[3];
            location.address = parts[4];
        }
        return location;
    }
}
