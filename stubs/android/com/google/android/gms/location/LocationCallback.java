package com.google.android.gms.location;

/**
 * Stands in for play-services-location's LocationCallback: told of each batch of new locations.
 */
public abstract class LocationCallback {
    /**
     * The real class also has onLocationAvailability for changes in location availability. This
     * stub has no such method, so those changes never reach a callback.
     */
    public void onLocationResult(LocationResult result) {
    }
}
