/*
 * Wraps an UpdateData payload together with a numeric code and message.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class UpdateBean (
    val code: Int,
    val message: String,
    val data: UpdateData
)
