package com.google.android.gms.maps.model;

/**
 * Stands in for play-services-maps' VisibleRegion: maps-utils' DefaultClusterRenderer reads only
 * latLngBounds, the part of the map the view shows.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    /**
     * The real VisibleRegion constructor also takes the four corner points, while here only the
     * bounds exist.
     */
    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
