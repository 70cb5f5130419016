// Stand-in for the Tencent map SDK's marker image factory; the stand-in map draws no images.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /**
     * The bitmap is ignored in this stub; the SDK wraps it.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
