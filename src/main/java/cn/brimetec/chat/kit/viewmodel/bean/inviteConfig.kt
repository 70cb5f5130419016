/*
 * Holds an Int status and an entry_image string, both reassignable.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class inviteConfig(
    var status: Int,
    var entry_image: String
)
