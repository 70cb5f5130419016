/*
 * Holds one page of Lists entries; here per_page is a String, not an Int.
 */
package cn.brimetec.chat.kit.emoji.bean

data class bottomLists(
    val total: Int,
    val per_page: String,
    val current_page: Int,
    val data: ArrayList<Lists>,
)
