/*
 * Carries only a status code and message, with no data payload.
 */
package cn.brimetec.chat.kit.bean

data class BaseErrorBean(
    val code: Int,
    val message: String
)
