package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stands in for play-services-maps' Projection: the part of the world a view of the given size
 * shows for one camera position, in Web Mercator with 256 dp tiles.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /**
     * Only latLngBounds is filled, from zoom, screen density and view size. The real VisibleRegion
     * also holds the four corner points and follows the camera's tilt and bearing, which are not
     * modelled here.
     */
    public VisibleRegion getVisibleRegion() {
        double scale = 256.0d * density * Math.pow(2.0d, camera.zoom);
        double halfWidth = width / 2.0d / scale;
        double halfHeight = height / 2.0d / scale;
        double x = (camera.target.longitude + 180.0d) / 360.0d;
        double y = y(camera.target.latitude);
        // A view wider than the world shows every longitude.
        boolean allLongitudes = halfWidth >= 0.5d;
        LatLng southwest = new LatLng(latitude(Math.min(1.0d, y + halfHeight)),
                allLongitudes ? -180.0d : (x - halfWidth) * 360.0d - 180.0d);
        LatLng northeast = new LatLng(latitude(Math.max(0.0d, y - halfHeight)),
                allLongitudes ? Math.nextDown(180.0d) : (x + halfWidth) * 360.0d - 180.0d);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /**
     * Mercator y of a latitude, 0 at the top of the world and 1 at the bottom.
     */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5d - Math.log((1.0d + sin) / (1.0d - sin)) / (4.0d * Math.PI);
    }

    static double latitude(double y) {
        return Math.toDegrees(2.0d * Math.atan(Math.exp((0.5d - y) * 2.0d * Math.PI)) - Math.PI / 2.0d);
    }
}
