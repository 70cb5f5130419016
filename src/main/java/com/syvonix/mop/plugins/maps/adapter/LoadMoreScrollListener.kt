/*
 * Calls onLoadMore when a downward scroll comes to rest and the last attached child is the
 * adapter's last item.
 */
package com.syvonix.mop.plugins.maps.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Last non-zero vertical delta, so the scroll direction is still known when the idle state
     * arrives.
     */
    private var lastDy = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) {
            lastDy = dy
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (recyclerView.childCount > 0) {
                val lastItemVisible = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                val totalCount = recyclerView.adapter?.itemCount ?: 0
                if (lastItemVisible == totalCount - 1) {
                    if (lastDy > 0) {
                        onLoadMore()
                    }
                }
            }
            // Reset on every idle, so a later idle with no new downward scroll cannot trigger
            // another load.
            lastDy = 0
        }
    }

    abstract fun onLoadMore()

}
