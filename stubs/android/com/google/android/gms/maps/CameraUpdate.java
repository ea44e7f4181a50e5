package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stands in for play-services-maps' CameraUpdate: a camera move, either to a fixed position or to
 * the position that fits some bounds into a view of a given size.
 */
public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(CameraPosition position) {
        this(position, null, 0, 0, 0);
    }

    CameraUpdate(LatLngBounds bounds, int width, int height, int padding) {
        this(null, bounds, width, height, padding);
    }

    private CameraUpdate(CameraPosition position, LatLngBounds bounds, int width, int height, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The camera after this move. For bounds, the zoom is the largest at which they fit, with the
     * map's 256 dp tiles (density is pixels per dp); like the real map it throws when the padding
     * leaves no room.
     */
    CameraPosition apply(float density) {
        if (bounds == null) {
            return position;
        }
        double worldWidth = (width - 2 * padding) / density / 256.0d;
        double worldHeight = (height - 2 * padding) / density / 256.0d;
        if (worldWidth <= 0.0d || worldHeight <= 0.0d) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int, int, int): View size is too small after padding is applied.");
        }
        double west = bounds.southwest.longitude;
        double longitudeSpan = (bounds.northeast.longitude - west + 360.0d) % 360.0d;
        double south = Projection.y(bounds.southwest.latitude);
        double north = Projection.y(bounds.northeast.latitude);
        double zoom = Math.min(Math.log(worldWidth * 360.0d / longitudeSpan), Math.log(worldHeight / (south - north))) / Math.log(2.0d);
        LatLng center = new LatLng(Projection.latitude((south + north) / 2.0d), west + longitudeSpan / 2.0d);
        return CameraPosition.fromLatLngZoom(center, (float) zoom);
    }
}
