/*
 * Generic response wrapper with a status code, typed data payload and message.
 */
package cn.brimetec.chat.kit.settings.bean

data class GeneralBean<T>(
    val code: Int,
    val data: T,
    val message: String
)
