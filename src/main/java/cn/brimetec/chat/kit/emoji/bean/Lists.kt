/*
 * Holds one emoji package record; only is_mine can be reassigned after construction.
 */
package cn.brimetec.chat.kit.emoji.bean

data class Lists (
    val id: Int,
    val name: String,
    val file_name: String,
    val image: String,
    val background: String,
    val version: Int,
    var is_mine: Int
)
