/*
 * Lists applet search history in a capped number of entries and switches between a browse mode and
 * a clear mode. In clear mode, set through setClearStatus, each row gets a shaded background and a
 * visible delete icon, and tapping the row itself is ignored. In browse mode the delete icon is
 * hidden and a tap reports the entry through historyItem.
 */
package cn.brimetec.chat.kit.applet.adapter

import android.graphics.Color
import android.widget.ImageView
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryBean
import cn.brimetec.chat.kit.utils.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchAppletHistoryAdapter(data: ArrayList<AppletHistoryBean>, var rowCount: Int) : BaseQuickAdapter<AppletHistoryBean,
        BaseViewHolder>(R.layout.item_applet_history, data) {

    private var listener: onHistoryClickListener? = null
    var status = false

    fun setOnHistoryClickListener(listener: onHistoryClickListener) {
        this.listener = listener
    }

    fun setClearStatus(clearStatus: Boolean) {
        status = clearStatus
        // Rebinds every row because status changes the background, icon visibility and click
        // behaviour of all of them.
        notifyDataSetChanged()
    }

    fun isClearStatus(): Boolean {
        return status
    }

    override fun convert(holder: BaseViewHolder, item: AppletHistoryBean) {
        holder.setText(R.id.tv_name, item.name)

        if (status) {
            holder.itemView.setBackgroundColor(Color.parseColor(if (AppUtils().isDarkTheme()) "#555555" else "#f4f4f4"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor(if (AppUtils().isDarkTheme()) "#282828" else "#ffffff"))
        }

        holder.setVisible(R.id.iv_delete, status)
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            listener?.let { it.historyDelete(item) }
        }

        holder.itemView.setOnClickListener {
            listener?.let { if (!status) it.historyItem(item) }
        }
    }

    override fun getItemCount(): Int {
        // Shows at most rowCount * 2 entries: with rowCount 3 and ten entries only six are bound,
        // while with four entries all four are.
        return (rowCount * 2).coerceAtMost(data.size)
    }

    fun setRow(rowCount: Int) {
        this.rowCount = rowCount
    }

    interface onHistoryClickListener {
        fun historyDelete(history: AppletHistoryBean)
        fun historyItem(history: AppletHistoryBean)
    }
}
