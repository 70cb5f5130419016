package cn.brimetec.chat.kit.emoji.bean

/**
 * Reply to adding a pack: the address of the pack's zip.
 */
data class EmojiStatusBean(
    val url: String
)
