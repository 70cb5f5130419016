/*
 * Describes one template by name and id with its send-permission flag; every property has a
 * default, which gives a no-argument constructor.
 */
package cn.brimetec.chat.kit.bean

data class ChannelNoticeList(
    var templateName : String = "",
    var templateSendPermission : Boolean = false,
    var templateId : String = ""
)
