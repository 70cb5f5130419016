/*
 * Records the host's AMap privacy choices: each method stores the flags in MapSettings, so they
 * can be read back later, and passes them to the AMap map or location SDK right away. The enums
 * name the selectable map SDKs and coordinate systems.
 */
package com.syvonix.mop.plugins.maps.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.syvonix.mop.plugins.maps.map.provider.MapSettings;

public class MapSDKInitializer {

    public enum UsingMap {
        AUTO, AMAP, BAIDU, TENCENT, GOOGLE
    }

    public enum CoordType {
        GCJ02, BD09LL
    }

    public static void setAMapPrivacy(Context context, boolean isContains, boolean isShow, boolean isAgree) {
        MapSettings.setAmapAgreePrivacy(context, isContains, isShow, isAgree);
        MapsInitializer.updatePrivacyShow(context, isContains, isShow);
        MapsInitializer.updatePrivacyAgree(context, isAgree);
    }

    public static void setAMapLocationPrivacy(Context context, boolean isContains, boolean isShow, boolean isAgree) {
        MapSettings.setAmapLocationAgreePrivacy(context, isContains, isAgree, isShow);
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
