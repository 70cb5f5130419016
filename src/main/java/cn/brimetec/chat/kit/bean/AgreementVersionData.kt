/*
 * Holds an agreement's integer version and its update time as a Long.
 */
package cn.brimetec.chat.kit.bean

data class AgreementVersionData(
    val updateTime: Long,
    val version: Int
)
