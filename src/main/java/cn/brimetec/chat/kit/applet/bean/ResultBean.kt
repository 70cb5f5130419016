/*
 * Pairs an applet appid with its display name and image string.
 */
package cn.brimetec.chat.kit.applet.bean

data class ResultBean(
    val name: String,
    val appid: String,
    val image: String
)
