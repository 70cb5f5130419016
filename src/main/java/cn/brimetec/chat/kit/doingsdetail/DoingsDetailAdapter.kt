/*
 * Binds each invite record to a row of item_doings_detail, showing its time, a masked mobile
 * number, its status and a friend button whose background, text and icon depend on is_friend. Taps
 * on that button are passed to the single listener stored through setOnFriendStatusListener.
 */
package cn.brimetec.chat.kit.doingsdetail

import android.view.View
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.viewmodel.bean.ImInviteListItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DoingsDetailAdapter :
    BaseQuickAdapter<ImInviteListItemBean, BaseViewHolder>(R.layout.item_doings_detail) {
    protected override fun convert(holder: BaseViewHolder, item: ImInviteListItemBean) {
        holder.setText(R.id.tv_time, item.invite_time)

        // Only an 11-character mobile is masked, keeping the first three and last four characters,
        // so 12345678901 shows as 123****8901; any other length, including empty, shows the
        // not-obtained text instead.
        holder.setText(
            R.id.tv_code,
            "手机号:" + if (item.mobile.length == 11) item.mobile.substring(0, 3) + "****" + item.mobile.substring(
                7
            ) else "未获取到手机号"
        )

        //判断是否是好友：0：不是；
        if (item.is_friend == 0) {
            holder.setBackgroundResource(R.id.ll_add, R.mipmap.icon_add_friend)
            holder.setText(R.id.tv_add, "加好友")
            holder.setImageResource(
                R.id.iv_add,
                R.mipmap.icon_add_per
            )
        } else {
            // Any is_friend value other than 0 gets the send-message look, not just 1.
            holder.setBackgroundResource(R.id.ll_add, R.mipmap.icon_news_friend)
            holder.setText(R.id.tv_add, "发消息")
            holder.setImageResource(
                R.id.iv_add,
                R.mipmap.icon_news_per
            )
        }
        holder.setText(R.id.tv_status, item.status)
        // The click is attached to tv_add, not to the ll_add background, and is set again on each
        // bind so it carries the current row's item; until a listener is set, the tap does
        // nothing.
        holder.getView<View>(R.id.tv_add).setOnClickListener { view ->
            listener?.friendStatus(item)
        };

    }

    fun setOnFriendStatusListener(listener: onFriendStatusListener) {
        this.listener = listener
    }

    private var listener: onFriendStatusListener? = null

    interface onFriendStatusListener {
        fun friendStatus(item: ImInviteListItemBean?)
    }
}
