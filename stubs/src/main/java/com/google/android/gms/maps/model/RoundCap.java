// Stand-in for Google Maps' RoundCap (Google Play services): a rounded line end.
package com.google.android.gms.maps.model;

public final class RoundCap {
}
