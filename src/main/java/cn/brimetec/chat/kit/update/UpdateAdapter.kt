/*
 * List adapter that shows each string of the given list as one line of update content in the
 * item_update_content text view.
 */
package cn.brimetec.chat.kit.update

import cn.brimetec.chat.kit.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UpdateAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_update_content, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_update_content, item)
    }
}
