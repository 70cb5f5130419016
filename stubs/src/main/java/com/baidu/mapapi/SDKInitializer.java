// Stand-in for the Baidu map SDK's initializer (not served): initializing refuses until the user's privacy
// consent was given, as the SDK does; the stand-in map needs nothing else.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("please agree to the privacy policy before initializing the map SDK");
        }
    }

    /** The stand-in map keeps coordinates as given, in whatever type is set. */
    public static void setCoordType(CoordType type) {
    }
}
