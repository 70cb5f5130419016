/*
 * Every field is nullable, so any of them may be absent; the nested Params carries the shared
 * page's title, image and path.
 */
package cn.brimetec.chat.kit.applet.bean

/**
 * The share JSON an applet hands to shareAppMessage: the applet and the page it shares.
 */
data class AppletShareParamsBean(
    val appId: String?,
    val appTitle: String?,
    val appAvatar: String?,
    val params: Params?
) {
    data class Params(
        val title: String?,
        val imageUrl: String?,
        val path: String?
    )
}
