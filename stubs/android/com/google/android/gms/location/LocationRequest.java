package com.google.android.gms.location;

/**
 * Stands in for play-services-location's LocationRequest, with the real defaults (one hour, ten
 * minutes, balanced power). FusedLocationProviderClient asks the GPS provider for updates at the
 * interval; the fastest interval and priority are kept, as the single GPS provider has no choice
 * to make with them.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = 102;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    /**
     * The real setter returns the request for chaining and rejects a negative interval with
     * IllegalArgumentException. This one returns nothing and stores any value.
     */
    public void setInterval(long millis) {
        interval = millis;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long millis) {
        fastestInterval = millis;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
