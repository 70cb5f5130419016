/*
 * Mutable response holder with an integer code, a message and an ImInviteBean payload.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class DoingsDetailBean(
    var code: Int,
    var message: String,
    var data: ImInviteBean
)
