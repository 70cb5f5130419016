/*
 * Carries an applet's navigation target: a name, string latitude and longitude, and an integer
 * kind.
 */
package cn.brimetec.chat.kit.applet.bean

data class AppletNavigationBean(
    val appid: String,
    // kind of navigation requested
    val type: Int,
    val latitude: String,
    val longitude: String,
    val name: String
)
