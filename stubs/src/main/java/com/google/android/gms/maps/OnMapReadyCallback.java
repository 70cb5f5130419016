// Stand-in for Google Maps' OnMapReadyCallback (Google Play services): receives the map of a SupportMapFragment.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
