/*
 * Shows each like entry as its user_avatar image with rounded corners, one cell per entry from the
 * item_emoji_like layout.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.widget.ImageView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.like

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EmojiDetailLikeAdapter(data: ArrayList<like>) : BaseQuickAdapter<like, BaseViewHolder>(R.layout.item_emoji_like) {


    override fun convert(holder: BaseViewHolder, item: like) {
        // The corner radius is 3.97 dp converted to pixels for the device density; if the avatar
        // fails to load, the default avatar mipmap is shown instead.
        Glide.with(context).load(item.user_avatar).apply(RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(3.97f)))).error(R.mipmap.avatar_def).into(holder.getView<ImageView>(R.id.iv_icon))

    }
}
