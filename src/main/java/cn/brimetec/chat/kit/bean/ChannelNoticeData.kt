/*
 * Wraps a reassignable mutable list of ChannelNoticeList records, so callers may add, remove or
 * edit entries in place.
 */
package cn.brimetec.chat.kit.bean

data class ChannelNoticeData(
    var records: MutableList<ChannelNoticeList>
)
