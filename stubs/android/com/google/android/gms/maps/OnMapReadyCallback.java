package com.google.android.gms.maps;

/**
 * Stands in for play-services-maps' OnMapReadyCallback: told once the map of a SupportMapFragment
 * can be used.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
