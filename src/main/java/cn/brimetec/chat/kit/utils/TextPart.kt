/*
 * One rich-text segment: a type code plus optional styled text, or an image URL with a size.
 */
package cn.brimetec.chat.kit.utils

data class TextPart(
    val type: Int,
    val text: String? = null,
    val textSize: Float? = null,
    val textColor: String? = null,
    val imgUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
