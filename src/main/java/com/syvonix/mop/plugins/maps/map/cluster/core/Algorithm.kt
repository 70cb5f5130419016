/*
 * Holds cluster items and groups them by zoom. ClusterManager drives clustering through the
 * Algorithm contract. GridBasedAlgorithm keeps the items in insertion order and, on each
 * getClusters call, projects every item into the pixel world at that zoom, buckets it by grid cell
 * and returns one Cluster per occupied cell. No grouping is kept between calls, so added or
 * removed items show up at the next getClusters.
 */
package com.syvonix.mop.plugins.maps.map.cluster.core

import com.syvonix.mop.plugins.maps.map.model.LatLng
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

/** Keeps the cluster items and groups them for a zoom level. */
interface Algorithm<T : ClusterItem> {
    val items: Collection<T>

    fun addItems(items: Collection<T>)

    fun removeItems(items: Collection<T>)

    fun clearItems()

    fun getClusters(zoom: Float): Set<Cluster<T>>
}

/**
 * Groups the items that fall into one square of gridSize pixels of the Web Mercator world at the zoom level
 * (256 px wide at zoom 0); each group's position is the mean of its items' positions.
 */
class GridBasedAlgorithm<T : ClusterItem>(private val gridSize: Int = 100) : Algorithm<T> {
    /**
     * A LinkedHashSet, so an item added twice is held once and clusters come out in the order
     * their first items were added.
     */
    private val mItems = LinkedHashSet<T>()

    override val items: Collection<T>
        get() = mItems

    override fun addItems(items: Collection<T>) {
        mItems.addAll(items)
    }

    override fun removeItems(items: Collection<T>) {
        mItems.removeAll(items.toSet())
    }

    override fun clearItems() {
        mItems.clear()
    }

    override fun getClusters(zoom: Float): Set<Cluster<T>> {
        // Example with the default gridSize 100 at zoom 2: worldSize is 1024, so an item at
        // longitude 0 gets x 512 and column 5, and one at latitude 0 gets y 512 and row 5. A
        // fractional zoom gives a world size between the powers of two.
        val worldSize = 256.0 * 2.0.pow(zoom.toDouble())
        val cells = LinkedHashMap<Pair<Long, Long>, MutableList<T>>()
        for (item in mItems) {
            val p = item.position
            val x = (p.longitude / 360.0 + 0.5) * worldSize
            // Clamping the sine keeps the logarithm below finite at latitudes of ±90°, where 1 -
            // siny or 1 + siny would be zero.
            val siny = sin(p.latitude * PI / 180).coerceIn(-0.9999, 0.9999)
            val y = (0.5 - ln((1 + siny) / (1 - siny)) / (4 * PI)) * worldSize
            val key = floor(x / gridSize).toLong() to floor(y / gridSize).toLong()
            cells.getOrPut(key) { ArrayList() }.add(item)
        }
        // A cell holding one item still yields a cluster of size 1, which ClusterManager shows as
        // a plain marker.
        return cells.values.mapTo(LinkedHashSet()) { group ->
            val lat = group.sumOf { it.position.latitude } / group.size
            val lng = group.sumOf { it.position.longitude } / group.size
            Cluster(LatLng(lat, lng), group)
        }
    }
}
