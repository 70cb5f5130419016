/*
 * Pairs a status code and message with a LoginData result; the generated equals compares all three
 * properties.
 */
package cn.brimetec.chat.kit.bean

data class LoginBean(
    val code: Int,
    val message: String,
    val result:LoginData,
)
