/*
 * Binds each search result to a row showing its name and its Glide-loaded image. A tap on the row
 * reports the item's id through listener.emojiDetails. The background and skin are applied again
 * on every bind.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.view.View
import android.widget.ImageView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.Lists
import cn.brimetec.chat.kit.utils.AppUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhy.changeskin.SkinManager

class SearchEmojiAdapter(data: ArrayList<Lists>) :
    BaseQuickAdapter<Lists, BaseViewHolder>(R.layout.item_emoji_search) {

    var listener: onItemClickListener? = null

    interface onItemClickListener {
        fun emojiDetails(v: View, id: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Lists) {
        //初始化
        holder.setText(R.id.tv_name, item.name)
        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.iv_icon))
        // The listener is reset on every bind and captures that bind's item, so a recycled holder
        // reports the id of the row it currently shows.
        holder.itemView.setOnClickListener {
            listener?.emojiDetails(it, item.id)
        }
        holder.setBackgroundResource(R.id.cl_item,
            when (AppUtils().isDarkTheme()) {
                true -> R.drawable.selector_common_item_dark
                false -> R.drawable.selector_common_item
            })
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
    }
}
