/*
 * Binds a list of AppletBean entries into rows that show a name and a circle-cropped icon, and
 * forwards both taps and long presses to one optional listener.
 */
package cn.brimetec.chat.kit.applet.adapter

import android.widget.ImageView
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.room.applet.AppletBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MainPageAppletAdapter(data: ArrayList<AppletBean>) : BaseQuickAdapter<AppletBean,
        BaseViewHolder>(R.layout.item_applet_main, data) {

    /**
     * Stays null until setOnItemClickOrLongListener is called, and the handlers check it on each
     * event, so taps before then are ignored.
     */
    private var listener: onItemClickOrLongListener? = null

    fun setOnItemClickOrLongListener(listener: onItemClickOrLongListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AppletBean) {
        holder.setText(R.id.tv_name, item.name)
        Glide.with(context).load(item.pic).
        apply(RequestOptions.circleCropTransform()).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.itemView.setOnClickListener {
            listener?.let {
                it.itemClick(item)
            }
        }

        holder.itemView.setOnLongClickListener {
            listener?.let {
                it.itemLongClick(item)
            }
            // Returning true consumes the long press, so the ordinary click handler does not also
            // fire when the finger lifts.
            true
        }
    }

    interface onItemClickOrLongListener {
        fun itemClick(item: AppletBean)
        fun itemLongClick(item: AppletBean)
    }
}
