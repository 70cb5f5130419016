/*
 * Holds one read-only emoji item with source, image, sort order, meaning and version fields.
 */
package cn.brimetec.chat.kit.emoji.bean

data class childrens (
    val id: Int,
    val emo_id: Int,
    val src: String,
    val sort: Int,
    val mean: String,
    val name: String,
    val image: String,
    val version: Int,
    val file_name: String
)
