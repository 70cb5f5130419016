/*
 * One invite entry, stored as an element of ImInviteListBean's data array.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class ImInviteListItemBean(
    var status: String,
    var invite_time: String,
    var mobile: String,
    var im_uid: String,
    var is_friend: Int
)
