/*
 * Mutable holder that pairs an integer code with a UserInfo payload and has no message field.
 */
package cn.brimetec.chat.kit.viewmodel.bean

import cn.wildfirechat.model.UserInfo

data class DoingsUserInfoBean(
    var code: Int,
    var data: UserInfo,
)
