/*
 * Shows a grid of emoji sets as square covers with names, sized from the screen width, and passes
 * the tapped set's id to an optional listener.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.view.View
import android.widget.ImageView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.Lists

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhy.changeskin.SkinManager

import java.util.ArrayList

class EmojiMoreAdapter(data: ArrayList<Lists>) : BaseQuickAdapter<Lists, BaseViewHolder>(R.layout.item_emoji_more_view) {


    var listener: onItemClickListener? = null

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Lists) {
        val layoutParams = holder.getView<ImageView>(R.id.iv_cover).layoutParams
        // The cover is 113.67/402.67 of the screen width, e.g. 1080 * 113.67 / 402.67 ≈ 304.88,
        // which truncates to 304 px; the height copies the width so the cover stays square.
        layoutParams.width = (ScreenUtils.getScreenWidth() * 113.67f / 402.67f).toInt()
        layoutParams.height = layoutParams.width
        holder.getView<ImageView>(R.id.iv_cover).layoutParams = layoutParams

        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        // This is set again on every bind so that a recycled cell reports the id of the item it
        // now shows; taps do nothing while no listener is set.
        holder.itemView.setOnClickListener {
            listener?.emojiDetails(it, item.id)
        }

        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
    }

    /**
     * recyclerView点击事件
     */
    interface onItemClickListener {

        fun emojiDetails(v: View, id: Int)
    }
}
