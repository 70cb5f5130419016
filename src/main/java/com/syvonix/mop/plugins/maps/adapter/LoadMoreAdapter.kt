/*
 * RecyclerView adapter base that adds one footer row after the data rows. Subclasses supply
 * dataCount and the data-row holder, while the adapter owns the footer's state and creates its
 * holder. Data rows are bound with their position as the delegate, and the footer holder gets the
 * shared FooterDelegate.
 */
package com.syvonix.mop.plugins.maps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.adapter.delegate.FooterDelegate
import com.syvonix.mop.plugins.maps.adapter.holder.FooterViewHolder2

/** One row of a list: the holder binds it from its delegate. */
abstract class BaseViewHolder2<D>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(context: Context, adapter: LoadMoreAdapter, delegate: D, position: Int)
}

/**
 * A list of data rows followed by one footer row that shows the loading state: 0 hidden, 1 loading, 2 load
 * failed, 3 nothing found.
 */
abstract class LoadMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val footer = FooterDelegate(FooterDelegate.Footer())

    abstract val dataCount: Int

    abstract fun onCreateDataHolder(parent: ViewGroup): BaseViewHolder2<Int>

    /**
     * Changes the shared footer's state and redraws only the footer row, which sits at index
     * dataCount.
     */
    fun setFooterState(state: Int) {
        footer.footer.state = state
        notifyItemChanged(dataCount)
    }

    /**
     * The footer is always counted: with no data there is one row, the footer at 0; with 20 data
     * rows it is at 20.
     */
    override fun getItemCount() = dataCount + 1

    /**
     * View type 1 is the footer and 0 is every data row.
     */
    override fun getItemViewType(position: Int) = if (position == dataCount) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            FooterViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.fin_mop_plugins_item_footer, parent, false))
        } else {
            onCreateDataHolder(parent)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // The cast below holds because every holder that is not the footer comes from
        // onCreateDataHolder.
        if (holder is FooterViewHolder2) {
            holder.bind(context, this, footer, position)
        } else {
            (holder as BaseViewHolder2<Int>).bind(context, this, position, position)
        }
    }
}
