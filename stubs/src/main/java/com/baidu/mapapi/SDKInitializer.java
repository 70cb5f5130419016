// Stand-in for the Baidu map SDK's initializer (not served); the stand-in map has nothing to withhold.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }
}
