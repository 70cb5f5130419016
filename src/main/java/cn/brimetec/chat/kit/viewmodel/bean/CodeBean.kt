/*
 * Mutable response holder with an integer code, a message and a CodeDataBean payload.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class CodeBean(
    var code: Int,
    var message: String,
    var data: CodeDataBean
)
