/*
 * Holds a reply's string status code, its message and a mutable list of subscription entries.
 */
package cn.brimetec.chat.kit.bean

data class SubscribeListBean (
    val code: String,
    val message: String,
    val data: MutableList<SubscribeListData>
)
