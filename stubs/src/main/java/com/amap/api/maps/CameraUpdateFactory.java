// Stand-in for the AMap 3D map SDK's camera updates.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom, c.tilt, bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    /**
     * Centres the bounds and picks the largest zoom at which they fit inside the view less the padding on
     * each side, in the stand-in map's projection (AMap.degreesPerPixel); an unmeasured view keeps the zoom.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            // Latitude and longitude degrees count alike here, whereas the SDK's Mercator
            // projection stretches latitude away from the equator, so its fitted zoom differs.
            double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
            int room = Math.min(w, h) - 2 * padding;
            float zoom = c.zoom;
            if (room > 0 && span > 0) {
                zoom = (float) (Math.log(360.0 * room / (256 * span)) / Math.log(2));
            } else if (room > 0) {
                zoom = Float.MAX_VALUE;
            }
            return new CameraPosition(centre, zoom, c.tilt, c.bearing);
        });
    }
}
