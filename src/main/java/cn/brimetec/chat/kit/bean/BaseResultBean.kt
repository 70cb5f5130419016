/*
 * Generic response wrapper whose data may be null, with separate msg and message strings.
 */
package cn.brimetec.chat.kit.bean

data class BaseResultBean<T>(
    val code: Int,
    val data: T?,
    val msg: String,
    val message: String
)
