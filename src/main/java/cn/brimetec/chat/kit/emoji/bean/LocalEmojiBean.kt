/*
 * Holds one page of childrens entries plus total and paging counts.
 */
package cn.brimetec.chat.kit.emoji.bean

data class LocalEmojiBean(
    val total: Int,
    val per_page: Int,
    val current_page: Int,
    val data: ArrayList<childrens>
)
