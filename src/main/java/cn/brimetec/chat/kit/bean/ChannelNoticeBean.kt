/*
 * Pairs a status code and message with a ChannelNoticeData, whose records carry each template's
 * send permission.
 */
package cn.brimetec.chat.kit.bean

data class ChannelNoticeBean(
    val code: Int,
    val msg: String,
    val templateSendPermissionList: ChannelNoticeData,
)
