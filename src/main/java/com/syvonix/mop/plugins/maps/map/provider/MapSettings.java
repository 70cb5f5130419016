/*
 * Persists map-related choices as static reads and writes on one SharedPreferences file,
 * map_sdk_initializer, which every accessor opens through getPreferences. Each provider's single
 * privacy consent is a boolean defaulting to false, while the two three-part consent entries are
 * stored as one comma-joined string of three booleans and split back on read. The chosen map is
 * stored by enum name and defaults to AUTO, and the coordinate type is free text that defaults to
 * the name of GCJ02. Writes use apply, so the in-memory value updates at once while the disk write
 * is queued.
 */
package com.syvonix.mop.plugins.maps.map.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvonix.mop.plugins.maps.map.MapSDKInitializer;

public class MapSettings {

    public static boolean isBaiduMapAgreePrivacy(Context context) {
        return getPreferences(context).getBoolean("baiduMapAgreePrivacy", false);
    }

    public static void setBaiduMapAgreePrivacy(Context context, boolean agree) {
        getPreferences(context).edit().putBoolean("baiduMapAgreePrivacy", agree).apply();
    }

    public static boolean isBaiduLocationAgreePrivacy(Context context) {
        return getPreferences(context).getBoolean("baiduLocationAgreePrivacy", false);
    }

    public static void setBaiduLocationAgreePrivacy(Context context, boolean agree) {
        getPreferences(context).edit().putBoolean("baiduLocationAgreePrivacy", agree).apply();
    }

    public static boolean isTencentLocationAgreePrivacy(Context context) {
        return getPreferences(context).getBoolean("tencentLocationAgreePrivacy", false);
    }

    public static void setTencentLocationAgreePrivacy(Context context, Boolean agree) {
        // agree is a boxed Boolean, so passing null throws NullPointerException when it is unboxed
        // for putBoolean.
        getPreferences(context).edit().putBoolean("tencentLocationAgreePrivacy", agree).apply();
    }

    public static boolean isTencentMapAgreePrivacy(Context context) {
        return getPreferences(context).getBoolean("tencentMapAgreePrivacy", false);
    }

    public static void setTencentMapAgreePrivacy(Context context, Boolean agree) {
        getPreferences(context).edit().putBoolean("tencentMapAgreePrivacy", agree).apply();
    }

    public static void setAmapAgreePrivacy(Context context, boolean sdk, boolean search, boolean v2dSdk) {
        // Example: (true, false, true) is stored as "true,false,true"; the getter reads the parts
        // back in the same order.
        getPreferences(context).edit().putString("amapAgreePrivacy", sdk + "," + search + "," + v2dSdk).apply();
    }

    public static boolean[] getAmapAgreePrivacy(Context context) {
        String str = getPreferences(context).getString("amapAgreePrivacy", "");
        // An empty string means the entry was never written, giving three false values. Otherwise
        // the string must hold at least three comma-separated parts, as the setter writes, and
        // parseBoolean yields true only for "true", ignoring case.
        if (str.isEmpty()) {
            return new boolean[]{false, false, false};
        } else {
            final String[] split = str.split(",");
            return new boolean[]{Boolean.parseBoolean(split[0]),
                    Boolean.parseBoolean(split[1]),
                    Boolean.parseBoolean(split[2])};
        }
    }

    public static void setAmapLocationAgreePrivacy(Context context, boolean contains, boolean updatePrivacy, boolean containsShow) {
        getPreferences(context).edit().putString("amapLocationAgreePrivacy", contains + "," + updatePrivacy + "," + containsShow).apply();
    }

    public static boolean[] getAmapLocationAgreePrivacy(Context context) {
        String str = getPreferences(context).getString("amapLocationAgreePrivacy", "");
        // Same three-part format, order and all-false default as the other combined entry.
        if (str.isEmpty()) {
            return new boolean[]{false, false, false};
        } else {
            final String[] split = str.split(",");
            return new boolean[]{Boolean.parseBoolean(split[0]),
                    Boolean.parseBoolean(split[1]),
                    Boolean.parseBoolean(split[2])};
        }
    }

    public static void setSecretKey(Context context, String secretKey) {
        getPreferences(context).edit().putString("secretKey", secretKey).apply();
    }

    public static String getSecretKey(Context context) {
        // Returns null when no key has been stored.
        return getPreferences(context).getString("secretKey", null);
    }

    public static MapSDKInitializer.UsingMap getUsingMap(Context context) {
        final String map = getPreferences(context).getString("usingMap", null);
        if (map != null) {
            // valueOf throws IllegalArgumentException if the stored text is not an exact constant
            // name; setUsingMap writes name(), so its values read back correctly.
            return MapSDKInitializer.UsingMap.valueOf(map);
        } else {
            return MapSDKInitializer.UsingMap.AUTO;
        }
    }

    public static void setUsingMap(Context context, MapSDKInitializer.UsingMap usingMap) {
        getPreferences(context).edit().putString("usingMap", usingMap.name()).apply();
    }

    public static String getCoordType(Context context) {
        final String coordType = getPreferences(context).getString("coordType", null);
        if (coordType != null) {
            // Returned as stored without checking it against CoordType, since setCoordType accepts
            // any string.
            return coordType;
        } else {
            return MapSDKInitializer.CoordType.GCJ02.name();
        }
    }

    public static void setCoordType(Context context, String coordType) {
        getPreferences(context).edit().putString("coordType", coordType).apply();
    }


    private static SharedPreferences getPreferences(Context context) {
        // MODE_MULTI_PROCESS makes the platform check the file for changes by other processes when
        // it is reopened, which happens on every accessor call here.
        return context.getSharedPreferences("map_sdk_initializer", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }
}
