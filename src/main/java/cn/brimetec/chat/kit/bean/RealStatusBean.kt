/*
 * Wraps a RealStatusData payload with an integer code and message; none is nullable.
 */
package cn.brimetec.chat.kit.bean

data class RealStatusBean(
    val code: Int,
    val message: String,
    val data: RealStatusData
)
