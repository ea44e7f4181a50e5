/*
 * Receives a bitmap loaded by Glide for one map marker and sets it, resized to 100 by 100 pixels,
 * as that marker's icon. The renderer that started the load is held alongside the marker.
 */
package app.ui.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerIconTarget extends CustomTarget<Bitmap> {

    public final Marker marker;
    public final NearbyMerchantClusterRenderer renderer;

    public MarkerIconTarget(Marker marker, NearbyMerchantClusterRenderer renderer) {
        this.marker = marker;
        this.renderer = renderer;
    }

    /**
     * Nothing is released when the load is cleared, so the marker keeps whatever icon it last had.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public final void onResourceReady(Bitmap image, Transition<? super Bitmap> transition) {
        // With a null marker the loaded bitmap goes unused.
        if (marker != null) {
            // Throws NullPointerException when no renderer was given, before the marker is
            // changed.
            this.renderer.getClass();
            // The size is fixed and filtering is off, so a 200 by 50 image is stretched into a 100
            // by 100 square.
            Bitmap scaled = Bitmap.createScaledBitmap(image, 100, 100, false);
            Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(image\u2026ap, width, height, false)");
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaled));
        }
    }
}
