/*
 * Computes great-circle distance between two LatLng points on a sphere: centralAngleBetween
 * converts degrees to radians, the GeoMath haversine helpers turn them into a central angle in
 * radians, and computeDistance scales that angle by a fixed radius.
 */
package com.syvonix.mop.plugins.maps.map.provider;

import com.syvonix.mop.plugins.maps.map.model.LatLng;

public class DistanceCalculator {

    private static double centralAngle(double lat1, double lon1, double lat2, double lon2) {
        // The longitude difference is only passed through a squared sine, so its sign does not
        // matter.
        double centralAngleHaversine = GeoMath.centralAngleHaversine(lat1, lat2, lon1 - lon2);
        return GeoMath.inverseHaversine(centralAngleHaversine);
    }

    public static double computeDistance(LatLng from, LatLng to) {
        // Arc length is angle times radius. Example: (0,0) to (0,90) gives an angle of π/2, so
        // about 1.5708 × 6371009 ≈ 10,007,557.
        return centralAngleBetween(from, to) * 6371009.0D;
    }


    static double centralAngleBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lon1 = Math.toRadians(from.getLongitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double lon2 = Math.toRadians(to.getLongitude());
        return centralAngle(lat1, lon1, lat2, lon2);
    }
}
