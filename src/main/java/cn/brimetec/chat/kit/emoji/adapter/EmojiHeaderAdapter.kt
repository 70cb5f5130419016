/*
 * Binds header cards for emoji sets: each card gets a fixed share of the screen width and shows
 * the set's background image and name, and a tap passes the set's id to an optional listener. The
 * listener is read only when a card is clicked, so it can be set after the cards are bound.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.Lists

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lqr.emoji.utils.AppUtils

class EmojiHeaderAdapter(data: ArrayList<Lists>) : BaseQuickAdapter<Lists, BaseViewHolder>(R.layout.item_emoji_header_view) {

    var listener: onItemClickListener? = null

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Lists) {
        holder.itemView.apply {
            val layoutParams: ViewGroup.LayoutParams = this.layoutParams
            // The width scales with the screen: on a 1080 px wide screen it is 1080 * 310 / 402.67
            // ≈ 831.45, and toInt truncates that to 831 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() * 310f / 402.67f).toInt()
            this.layoutParams = layoutParams
        }

        Glide.with(context).load(item.background).apply(RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(6.67f)))).into(holder.getView<ImageView>(R.id.iv))
        holder.setText(R.id.tv_name, item.name)

        // This is set again on every bind so that a recycled view reports the id of the item it
        // now shows; taps do nothing while no listener is set.
        holder.itemView.setOnClickListener {
            listener?.emojiDetails(it, item.id)
        }

        holder.setBackgroundResource(R.id.iv, if (AppUtils.isDarkTheme()) R.drawable.shape_6_white_dark else R.drawable.shape_6_white)
    }

    /**
     * recyclerView点击事件
     */
    interface onItemClickListener {

        fun emojiDetails(v: View, id: Int)
    }

}
