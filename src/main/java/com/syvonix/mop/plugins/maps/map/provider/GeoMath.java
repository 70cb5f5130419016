/*
 * Supplies the haversine identities on radian angles that DistanceCalculator chains into a central
 * angle.
 */
package com.syvonix.mop.plugins.maps.map.provider;

/**
 * The geo math
 *
 */

class GeoMath {
    static double inverseHaversine(double h) {
        return 2.0D * Math.asin(Math.sqrt(h));
    }

    static double haversine(double theta) {
        double s = Math.sin(0.5D * theta);
        return s * s;
    }

    static double centralAngleHaversine(double lat1, double lat2, double dLng) {
        // Haversine of the central angle. Example: latitudes 0 and Δlng π/2 give 0 + 0.5·1·1 =
        // 0.5, and inverseHaversine(0.5) = 2·asin(√0.5) = π/2.
        return haversine(lat1 - lat2) + haversine(dLng) * Math.cos(lat1) * Math.cos(lat2);
    }
}
