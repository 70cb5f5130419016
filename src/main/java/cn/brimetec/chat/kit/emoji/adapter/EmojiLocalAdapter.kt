/*
 * Lists the user's local emoji sets, each with an action label worked out from stored file names
 * and versions, and has a sort mode in which rows can be reordered. setFileList and isSort only
 * change what the next bind shows, so setFileList triggers a full rebind itself. onMove swaps
 * items and reports the move, and getSortedDataList returns the data list in its order after those
 * swaps.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.childrens

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lqr.emoji.utils.AppUtils
import com.zhy.changeskin.SkinManager

import java.util.Collections

class EmojiLocalAdapter(data: ArrayList<childrens>) : BaseQuickAdapter<childrens, BaseViewHolder>(R.layout.item_emoji_local) {

    var listener: onItemClickListener? = null
    var fileLists: ArrayList<String> = arrayListOf()
    /**
     * When true, each row hides its action label and shows the sort handle; it is read only while
     * rows are bound.
     */
    var isSort = false

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    /**
     * 设置已有文件
     */
    fun setFileList(files: ArrayList<String>) {
        fileLists = files
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: childrens) {

        Glide.with(context).load(item.image).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.name)

        //同一套表情为同一文件，根据文件名，版本号,判断是下载更新还是移除
        val iv = fileLists?.find { it.startsWith(item.file_name) }
        // Status 0 means no stored file name starts with file_name, 1 means the number before the
        // extension differs from version, and 2 means it matches; for example, set_2.zip with
        // version 3 gives 1.
        val status = if (iv?.isNotEmpty() == true) {
            if (iv.split("_").last().split(".")[0].toInt() == item.version) 2 else 1
        } else 0


        holder.setText(R.id.tv_handle, when (status) {
            0 -> "下载"
            1 -> "更新"
            2 -> "移除"
            else -> "移除"
        })

        holder.getView<TextView>(R.id.tv_handle).setOnClickListener {
            listener?.emojiHandle(it as TextView, item)
        }

        if (isSort) {
            holder.setGone(R.id.tv_handle, true)
            holder.setGone(R.id.iv_sort, false)
        } else {
            holder.setGone(R.id.tv_handle, false)
            holder.setGone(R.id.iv_sort, true)
        }

        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_handle))
        holder.setBackgroundResource(R.id.cl_item, if (AppUtils.isDarkTheme()) R.drawable.selector_common_item_dark else R.drawable.selector_common_item)
        holder.setBackgroundResource(R.id.tv_handle, if (AppUtils.isDarkTheme()) R.drawable.shape_5_f4f4f4_dark else R.drawable.shape_5_f4f4f4)
    }

    fun onMove(fromPosition: Int, toPosition: Int) {
        // 交换数据源中的元素并更新列表
        Collections.swap(data, fromPosition, toPosition)
        // A swap agrees with the move notice only for neighbouring positions, so a long move has
        // to arrive as single steps, e.g. 2 to 3 and then 3 to 4.
        notifyItemMoved(fromPosition, toPosition)
    }

    fun getSortedDataList(): List<childrens> {
        return data
    }

    /**
     * recyclerView点击事件
     */
    interface onItemClickListener {
        /**
         * 下载、更新、移除表情包
         */
        fun emojiHandle(v: TextView, bean: childrens)
    }
}
