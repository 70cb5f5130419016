// Stand-in for Google Maps' Projection (Google Play services): Web Mercator between coordinates and the view's pixels
// for the camera's centre and zoom (256 dp per world width at zoom 0); rotation and tilt are not drawn.
package com.google.android.gms.maps;

import android.graphics.PointF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(0, height), fromScreenLocation(width, 0)));
    }

    /**
     * Package-private and float-based here, with fromScreenLocation taking two floats; the real
     * Projection's public toScreenLocation and fromScreenLocation work with an integer Point.
     */
    PointF toScreenLocation(LatLng point) {
        double scale = worldSize(camera.zoom);
        return new PointF(
                (float) (width / 2.0 + (x(point.longitude) - x(camera.target.longitude)) * scale),
                (float) (height / 2.0 + (y(point.latitude) - y(camera.target.latitude)) * scale));
    }

    LatLng fromScreenLocation(float px, float py) {
        double scale = worldSize(camera.zoom);
        double x = x(camera.target.longitude) + (px - width / 2.0) / scale;
        double y = y(camera.target.latitude) + (py - height / 2.0) / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /** The camera that shows the bounds; a view not laid out yet, or padded to nothing, keeps the current zoom. */
    CameraPosition fit(LatLngBounds bounds, int padding) {
        double west = x(bounds.southwest.longitude);
        double east = x(bounds.northeast.longitude);
        double spanX = east >= west ? east - west : east + 1 - west;
        double north = y(bounds.northeast.latitude);
        double south = y(bounds.southwest.latitude);
        double centerX = (west + spanX / 2) % 1;
        double centerY = (north + south) / 2;
        LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centerY)))), centerX * 360 - 180);
        float zoom = camera.zoom;
        if (width > 0 && height > 0) {
            double fitX = (width - 2.0 * padding) / (spanX * worldSize(0));
            double fitY = (height - 2.0 * padding) / ((south - north) * worldSize(0));
            double fit = Math.min(fitX, fitY);
            if (fit > 0) {
                zoom = (float) (Math.log(fit) / Math.log(2));
            }
        }
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    private double worldSize(float zoom) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
