/*
 * Room access to the history table: single-row insert, delete and update, a full wipe, and a
 * newest-first read of all rows.
 */
package cn.brimetec.chat.kit.room.applethistory

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * 历史小程序
 */
@Dao
interface AppletHistoryDao {
    @Insert
    fun insert(applet: AppletHistoryBean)

    @Delete
    fun delete(applet: AppletHistoryBean)

    @Update
    fun update(applet: AppletHistoryBean)

    /**
     * Empties the table but keeps its schema.
     */
    @Query("delete from appletHistoryBean")
    fun deleteAllApplets()

    @get:Query("SELECT * from appletHistoryBean order by time desc")
    val applets: MutableList<AppletHistoryBean>
}
