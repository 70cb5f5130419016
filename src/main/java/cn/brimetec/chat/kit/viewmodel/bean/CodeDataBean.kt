/*
 * Mutable single-field holder for invite_code, used as CodeBean's data payload.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class CodeDataBean(
    var invite_code: String
)
