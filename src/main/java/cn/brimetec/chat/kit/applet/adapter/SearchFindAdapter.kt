/*
 * Binds ResultBean search results into rows with a name and a circle-cropped image, hides the
 * separator on the first row and forwards taps to an optional listener.
 */
package cn.brimetec.chat.kit.applet.adapter

import android.widget.ImageView
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.applet.bean.ResultBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhy.changeskin.SkinManager

class SearchFindAdapter(data: ArrayList<ResultBean>) : BaseQuickAdapter<ResultBean,
        BaseViewHolder>(R.layout.item_applet_find, data) {

    private var listener: onItemClickListener? = null

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ResultBean) {
        holder.setText(R.id.tv_name, item.name)
        Glide.with(context).load(item.image).apply(RequestOptions.circleCropTransform()).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.itemView.setOnClickListener {
            listener?.let {
                it.itemClick(item)
            }
        }
        // A bindingAdapterPosition of 0 means the first item, which gets no divider view.
        holder.setGone(R.id.view_line, holder.bindingAdapterPosition == 0)

        // Only the name view is re-skinned after binding, so theme changes reach its text on
        // recycled rows.
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
    }

    interface onItemClickListener {
        fun itemClick(item: ResultBean)
    }
}
