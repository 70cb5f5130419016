/*
 * Keeps markers in a LinkedHashSet in insertion order, so the same marker added twice is held
 * once. markers hands out the set itself as a read-only view, and only code in this module can
 * change it.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

/** The map markers a cluster manager shows for one kind of thing (single items or clusters). */
class MarkerCollection<M> {
    private val mMarkers = LinkedHashSet<M>()

    val markers: Collection<M>
        get() = mMarkers

    internal fun add(marker: M) {
        mMarkers.add(marker)
    }

    internal fun remove(marker: M) = mMarkers.remove(marker)

    internal operator fun contains(marker: M) = marker in mMarkers

    internal fun clear() {
        mMarkers.clear()
    }
}
