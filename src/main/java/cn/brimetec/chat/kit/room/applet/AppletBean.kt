/*
 * Row of the applet table; id is the primary key and time sets query order.
 */
package cn.brimetec.chat.kit.room.applet

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppletBean(
    @field:PrimaryKey val id: Int,
    val appid: String,
    val name: String,
    val pic: String,
    val time: Long
)
