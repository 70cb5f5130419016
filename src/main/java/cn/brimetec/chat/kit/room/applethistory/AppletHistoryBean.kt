/*
 * Row of the history table, keyed by id and ordered by time.
 */
package cn.brimetec.chat.kit.room.applethistory

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppletHistoryBean(
    @field:PrimaryKey val id: Int,
    val name: String,
    val time: Long
)
