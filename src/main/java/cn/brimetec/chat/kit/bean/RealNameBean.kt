/*
 * Wraps a RealNameData payload with an integer code and a message string, all required.
 */
package cn.brimetec.chat.kit.bean

data class RealNameBean(
    val code: Int,
    val message: String,
    val data: RealNameData
)
