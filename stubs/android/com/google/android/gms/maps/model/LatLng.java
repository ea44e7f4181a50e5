package com.google.android.gms.maps.model;

/**
 * Stands in for play-services-maps' LatLng: a point in degrees. As in the real class, latitude is
 * clamped to [-90, 90] and longitude is wrapped into [-180, 180).
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0d, Math.min(90.0d, latitude));
        if (-180.0d <= longitude && longitude < 180.0d) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0d) % 360.0d + 360.0d) % 360.0d - 180.0d;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof LatLng
                && Double.doubleToLongBits(((LatLng) obj).latitude) == Double.doubleToLongBits(latitude)
                && Double.doubleToLongBits(((LatLng) obj).longitude) == Double.doubleToLongBits(longitude);
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public final String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
