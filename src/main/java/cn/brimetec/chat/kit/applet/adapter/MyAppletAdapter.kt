/*
 * Shows favorited applets from FavoriteAppletListResp.Data in the same row layout as the main
 * page, with circle-cropped logos and taps passed to an optional listener.
 */
package cn.brimetec.chat.kit.applet.adapter

import android.widget.ImageView
import cn.brimetec.chat.kit.AppServiceBase
import cn.brimetec.chat.kit.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp

class MyAppletAdapter : BaseQuickAdapter<FavoriteAppletListResp.Data,
        BaseViewHolder>(R.layout.item_applet_main) {

    /**
     * Null until setOnMyItemClickListener runs, so clicks before that do nothing.
     */
    private var listener: onMyItemClickListener? = null

    fun setOnMyItemClickListener(listener: onMyItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: FavoriteAppletListResp.Data) {
        holder.setText(R.id.tv_name, item.name)
        // The logo field is appended to AppServiceBase.APP_APPLET_ADDRESS, so it is treated as a
        // path relative to that base address.
        Glide.with(context)
            .load(AppServiceBase.APP_APPLET_ADDRESS + item.logo)
            .apply(RequestOptions.circleCropTransform()).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.itemView.setOnClickListener {
            listener?.let {
                it.itemClick(item)
            }
        }
    }

    interface onMyItemClickListener {
        fun itemClick(item: FavoriteAppletListResp.Data)
        fun itemLongClick(item: FavoriteAppletListResp.Data)
    }
}
