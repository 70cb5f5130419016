/*
 * Room database holding the applet and applet history tables at schema version 1, with no exported
 * schema; each abstract method gives the DAO for one table.
 */
package cn.brimetec.chat.kit.room

import androidx.room.Database
import androidx.room.RoomDatabase

import cn.brimetec.chat.kit.room.applet.AppletBean
import cn.brimetec.chat.kit.room.applet.AppletDao
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryBean
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryDao

@Database(entities = [AppletBean::class, AppletHistoryBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appletDao(): AppletDao
    abstract fun appletHistoryDao(): AppletHistoryDao
}
