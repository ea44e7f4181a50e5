package app.ui.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import n7.i_2;

public final class MarkerIconTarget extends k3.c_2<Bitmap> {

    public final Marker marker;
    public final NearbyMerchantClusterRenderer renderer;

    public MarkerIconTarget(Marker marker, NearbyMerchantClusterRenderer renderer) {
        this.marker = marker;
        this.renderer = renderer;
    }

    /**
     * The placeholder is ignored, so the marker keeps whatever icon it already has.
     */
    @Override
    public final void h(Drawable placeholder) {

    }

    @Override
    public final void c(Object resource) {
        Bitmap image = (Bitmap) resource;

        // With no marker, the loaded bitmap is dropped.
        if (marker != null) {
            this.renderer.getClass();
            // A fixed 100x100 px size, regardless of source aspect ratio, unfiltered.
            Bitmap scaled = Bitmap.createScaledBitmap(image, 100, 100, false);
            i_2.e(scaled, "createScaledBitmap(image\u2026ap, width, height, false)");
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaled));
        }
    }
}
