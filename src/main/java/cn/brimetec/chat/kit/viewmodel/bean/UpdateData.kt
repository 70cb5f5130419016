/*
 * Payload nested in UpdateBean, with content kept as a mutable ArrayList of strings.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class UpdateData (
    val version: Int,
    val is_forced_update: Int,
    val url: String,
    val title: String,
    val content: ArrayList<String>
)
