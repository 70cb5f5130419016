/*
 * Binds each ConversationInfo row to a name and a round portrait. convert starts with the
 * conversation's target id as the name, then asks ChatManager for group or user info. When that
 * lookup returns null, the id stays as the name and the portrait stays null, so Glide shows the
 * default avatar placeholder.
 */
package cn.brimetec.chat.kit.applet.adapter

import android.widget.ImageView
import android.text.TextUtils
import cn.brimetec.chat.kit.R
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.remote.ChatManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The recent conversations a share can go to: each one's portrait and name (a group's remark first).
 */
class AppletRecentlyShareAdapter : BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_applet_share_member) {

    override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
        val conversation = item.conversation
        var name = conversation.target
        var portrait: String? = null
        // Every type other than Group goes through the user lookup, whatever the target is.
        if (conversation.type == Conversation.ConversationType.Group) {
            val group = ChatManager.Instance().getGroupInfo(conversation.target, false)
            if (group != null) {
                // A null or empty remark falls back to the group name.
                name = if (TextUtils.isEmpty(group.remark)) group.name else group.remark
                portrait = group.portrait
            }
        } else {
            val user = ChatManager.Instance().getUserInfo(conversation.target, false)
            if (user != null) {
                name = user.displayName
                portrait = user.portrait
            }
        }
        holder.setText(R.id.item_name, name)
        Glide.with(context).load(portrait).placeholder(R.mipmap.avatar_def)
            .apply(RequestOptions.circleCropTransform()).into(holder.getView<ImageView>(R.id.item_avatar))
    }
}
