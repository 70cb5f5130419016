/*
 * The position is what GridBasedAlgorithm bins and averages; the model's id is what
 * ClusterManager.removeItems matches.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core;

import com.syvonix.mop.plugins.maps.map.model.LatLng;
import com.syvonix.mop.plugins.maps.map.model.Marker;

public interface ClusterItem {
    LatLng getPosition();

    Marker getModel();
}
