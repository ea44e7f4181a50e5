package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stands in for play-services-maps' BitmapDescriptor: the image a marker is drawn with. This map
 * draws nothing, so the bitmap is only held.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
