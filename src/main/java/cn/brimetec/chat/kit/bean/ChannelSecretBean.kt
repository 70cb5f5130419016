/*
 * Carries a status code and message alongside an app secret string.
 */
package cn.brimetec.chat.kit.bean

data class ChannelSecretBean(
    val code : Int,
    val msg : String,
    val appSecret : String,
)
