/*
 * Binds the list footer. The footer state decides which of the message text and the progress bar
 * is visible and what the text says. The adapter's data count decides between a full-height layout
 * and a padded wrap-content one.
 */
package com.syvonix.mop.plugins.maps.adapter.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.syvonix.mop.plugins.maps.R
import com.syvonix.mop.plugins.maps.adapter.LoadMoreAdapter
import com.syvonix.mop.plugins.maps.adapter.delegate.FooterDelegate
import com.syvonix.mop.plugins.maps.adapter.BaseViewHolder2
import com.syvonix.mop.plugins.maps.common.util.DensityUtils

class FooterViewHolder2(view: View) : BaseViewHolder2<FooterDelegate>(view) {

    private val messageTv: TextView = view.findViewById(R.id.stateErrorOrEmpty)
    private val loadingView: ProgressBar = view.findViewById(R.id.stateLoading)

    override fun bind(context: Context, adapter: LoadMoreAdapter, delegate: FooterDelegate, position: Int) {

        val footer = delegate.footer
        // 状态操作：隐藏 或者 显示不同提示
        val (tv, pv) = when (footer.state) {
            1 -> {
                messageTv.text = ""
                Pair(View.GONE, View.VISIBLE)
            }
            2 -> {
                messageTv.text = ""
                Pair(View.VISIBLE, View.GONE)
            }
            3 -> {
                messageTv.setText(R.string.fin_mop_plugin_poi_not_found)
                Pair(View.VISIBLE, View.GONE)
            }
            else -> {
                messageTv.text = ""
                Pair(View.GONE, View.GONE)
            }
        }

        messageTv.visibility = tv
        loadingView.visibility = pv


        // With no data the footer fills the list, and its children get top margins of 40dp and
        // 80dp, converted to pixels through DensityUtils.
        if (adapter.dataCount == 0) {
            // 仅空白时设置完整尺寸
            itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.setPadding(0, 0, 0, 0)
            (messageTv.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dp2px(context, 40)
            (loadingView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dp2px(context, 80)
        } else {
            // 有列表后空白使用包裹式
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // 包裹式设置内边距
            itemView.setPadding(0, DensityUtils.dp2px(context, 16), 0, DensityUtils.dp2px(context, 16))
            (messageTv.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            (loadingView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        }

        // The layout params were changed in place, which does not by itself start a new layout
        // pass.
        itemView.requestLayout()
    }
}
