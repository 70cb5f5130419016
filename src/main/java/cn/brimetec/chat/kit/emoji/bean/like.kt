/*
 * Holds a username and an avatar string for one user entry.
 */
package cn.brimetec.chat.kit.emoji.bean

data class like (
    val username: String,
    val user_avatar: String
)
