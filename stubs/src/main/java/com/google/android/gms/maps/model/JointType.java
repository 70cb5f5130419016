// Stand-in for Google Maps' JointType (Google Play services): how line segments meet.
package com.google.android.gms.maps.model;

public final class JointType {
    public static final int ROUND = 2;

    private JointType() {
    }
}
