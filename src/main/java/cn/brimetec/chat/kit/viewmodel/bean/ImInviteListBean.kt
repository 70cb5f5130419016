/*
 * Holds one page of ImInviteListItemBean entries plus total and page counters.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class ImInviteListBean(
    var total: Int,
    var per_page: String,
    var current_page: Int,
    var data: Array<ImInviteListItemBean>
)
