package com.google.android.gms.location;

/**
 * Stands in for play-services-location's GeofencingClient. The app gets one and never uses it, so
 * it has no members.
 */
public final class GeofencingClient {
    GeofencingClient() {
    }
}
