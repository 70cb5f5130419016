/*
 * Lists emoji sets with a cover, a name and a status label that depends on whether the user has
 * the set and on which files are stored. setFileList supplies the stored file names and rebinds
 * every row, and each bind compares the version in a matching file name with the set's version.
 * Row taps and label taps go to separate listener callbacks, and the label callback receives the
 * whole set.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.Lists

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lqr.emoji.utils.AppUtils
import com.zhy.changeskin.SkinManager

class EmojiListAdapter(data: ArrayList<Lists>) : BaseQuickAdapter<Lists, BaseViewHolder>(R.layout.item_emoji_list_view) {

    var listener: onItemClickListener? = null
    /**
     * Holds the names of stored files; while it is empty, every set the user has counts as up to
     * date.
     */
    var fileLists: ArrayList<String> = arrayListOf()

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

    override fun convert(holder: BaseViewHolder, item: Lists) {

        Glide.with(context).load(item.image).apply(RequestOptions.bitmapTransform(RoundedCorners(ConvertUtils.dp2px(6.67f)))).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)

        //根据已有文件名中的版本号判断是否与当前版本一致
        val iv = fileLists?.find { it.startsWith(item.file_name) }
        // Takes the first file name that starts with file_name and reads the number between the
        // last underscore and the first dot after it, e.g. set_3.zip gives 3, then compares it
        // with version. With no match the set counts as current, and a suffix that is not a number
        // makes toInt throw.
        val versionNum = if (iv?.isNotEmpty() == true) iv.split("_").last().split(".")[0].toInt() == item.version else true

        // With is_mine 0 the row shows the add label; otherwise a matching version shows the added
        // label, and a different version shows the update label.
        holder.setText(R.id.tv_status, if (item.is_mine == 0) "添加" else if (versionNum) "已添加" else "更新")

        holder.itemView.setOnClickListener {
            listener?.emojiDetails(it, item.id)
        }

        holder.getView<TextView>(R.id.tv_status).setOnClickListener {
            listener?.emojiStatus(it as TextView, item)
        }

        holder.setBackgroundResource(R.id.tv_status, if (AppUtils.isDarkTheme()) R.drawable.shape_5_f4f4f4_dark else R.drawable.shape_5_f4f4f4)

        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_status))
    }

    /**
     * recyclerView点击事件
     */
    interface onItemClickListener {

        /**
         * 表情详情
         */
        fun emojiDetails(v: View, id: Int)

        /**
         * 添加表情
         */
        fun emojiStatus(v: TextView, bean: Lists)
    }
}
