package com.google.android.gms.maps.model;

/**
 * Stands in for play-services-maps' AdvancedMarkerOptions. The app never makes one, but maps-utils'
 * MarkerManager.Collection (loaded by ClusterManager) passes one to GoogleMap.addMarker, so the
 * class must exist, as a MarkerOptions, for that class to load.
 */
public class AdvancedMarkerOptions extends MarkerOptions {
}
