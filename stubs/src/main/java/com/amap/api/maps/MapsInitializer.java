// Stand-in for the AMap 3D map SDK's MapsInitializer (native SDK, not usable on a JVM): takes the privacy
// calls the app makes at start; the stand-in map has nothing to withhold.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    /**
     * Empty bodies; the SDK records these privacy flags.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
