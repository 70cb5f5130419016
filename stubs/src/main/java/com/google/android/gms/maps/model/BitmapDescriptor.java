// Stand-in for Google Maps' BitmapDescriptor (Google Play services): a marker icon; its size is the area a tap hits.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
