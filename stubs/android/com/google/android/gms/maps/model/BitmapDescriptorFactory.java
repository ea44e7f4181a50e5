package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stands in for play-services-maps' BitmapDescriptorFactory (only fromBitmap is called, by the app
 * and by maps-utils' DefaultClusterRenderer).
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * This works at any time, while the real factory throws when the Maps SDK has not been
     * initialised yet.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
