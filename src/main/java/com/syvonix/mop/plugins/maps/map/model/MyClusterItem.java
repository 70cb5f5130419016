/*
 * Pairs a fixed position with its marker model so clustering code can group markers by location;
 * both values are set once in the constructor and never change.
 */
package com.syvonix.mop.plugins.maps.map.model;

import com.syvonix.mop.plugins.maps.map.cluster.core.ClusterItem;

public class MyClusterItem implements ClusterItem {
    private final LatLng mPosition;
    private final Marker mModel;

    public MyClusterItem(LatLng position, Marker model) {
        mPosition = position;
        mModel = model;
    }

    @Override
    public Marker getModel() {
        return mModel;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
