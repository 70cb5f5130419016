/*
 * Shows ResultBean search results in the main-page row layout with a circle-cropped image and a
 * name, and forwards taps to an optional listener.
 */
package cn.brimetec.chat.kit.applet.adapter

import android.widget.ImageView
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.applet.bean.ResultBean
import cn.brimetec.chat.kit.utils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchResultAdapter(data: ArrayList<ResultBean>) : BaseQuickAdapter<ResultBean,
        BaseViewHolder>(R.layout.item_applet_main, data) {

    /**
     * Null until setOnItemClickListener runs, so earlier taps are dropped.
     */
    private var listener: onItemClickListener? = null

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ResultBean) {
        holder.setText(R.id.tv_name, item.name)
        // The name colour is chosen on every bind from AppUtils().isDarkTheme(), white when dark
        // and black10 otherwise, so a recycled row picks up the current theme.
        holder.setTextColor(R.id.tv_name, context.getColor(if (AppUtils().isDarkTheme()) R.color.white else R.color.black10))
        Glide.with(context).load(item.image).
        apply(RequestOptions.circleCropTransform()).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.itemView.setOnClickListener {
            listener?.let {
                it.itemClick(item)
            }
        }
    }

    interface onItemClickListener {
        fun itemClick(item: ResultBean)
    }
}
