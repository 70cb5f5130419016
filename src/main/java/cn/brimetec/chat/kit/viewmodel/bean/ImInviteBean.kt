/*
 * Mutable holder used as DoingsDetailBean's data: three Int counters plus an ImInviteListBean
 * payload.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class ImInviteBean(
    var invite_all_num: Int,
    var accumulated_income: Int,
    var in_transit_income: Int,
    var list: ImInviteListBean
)
