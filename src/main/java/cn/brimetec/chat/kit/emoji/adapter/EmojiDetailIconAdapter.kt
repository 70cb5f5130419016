/*
 * Binds each icon cell by loading the item's src into the iv_icon image with Glide; the cell
 * layout is item_emoji_icon, and nothing else in the cell is bound.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.widget.ImageView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.childrens

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmojiDetailIconAdapter(data: ArrayList<childrens>) : BaseQuickAdapter<childrens, BaseViewHolder>(R.layout.item_emoji_icon) {

    override fun convert(holder: BaseViewHolder, item: childrens) {
        Glide.with(context).load(item.src).into(holder.getView<ImageView>(R.id.iv_icon))
    }
}
