package com.google.android.gms.location;

import android.content.Context;

/**
 * Stands in for play-services-location's LocationServices, whose fused provider runs in Google Play
 * services. The client here is backed by Android's LocationManager.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        // Unlike the real factory, which builds the client on the given context, this one ignores
        // context.
        return new GeofencingClient();
    }
}
