// Stand-in for the Tencent map SDK's initializer; the stand-in map has nothing to withhold.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    public static void setAgreePrivacy(boolean agree) {
    }
}
