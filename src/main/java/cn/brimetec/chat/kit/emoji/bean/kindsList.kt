/*
 * Gives a Lists collection an itemType, which a multi-item adapter uses to choose the row view.
 */
package cn.brimetec.chat.kit.emoji.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

//添加标题
data class kindsList(
    val list: ArrayList<Lists>,
    override val itemType: Int
) : MultiItemEntity {
    /**
     * Values for itemType; HEADER and LIST must stay distinct so each gets its own view type.
     */
    companion object {
        val HEADER = 1
        val LIST = 3
    }
}
