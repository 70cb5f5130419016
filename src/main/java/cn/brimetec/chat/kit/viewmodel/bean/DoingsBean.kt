/*
 * Mutable response holder with an integer code, a message and an ActivityData payload.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class DoingsBean(
    var code: Int,
    var message: String,
    var data: ActivityData
)
