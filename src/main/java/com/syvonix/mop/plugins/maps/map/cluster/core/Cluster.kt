/*
 * Pairs the mean position computed by GridBasedAlgorithm with the items of one grid cell. size is
 * read from items on every access.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

import com.syvonix.mop.plugins.maps.map.model.LatLng

/** Items shown as one marker at position, the centre of the items. */
class Cluster<T : ClusterItem>(val position: LatLng, val items: Collection<T>) {
    val size: Int
        get() = items.size
}
