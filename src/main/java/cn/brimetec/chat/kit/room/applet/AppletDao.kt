/*
 * Room access to the applet table: single-row insert, delete and update, plus a read of every row.
 */
package cn.brimetec.chat.kit.room.applet

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * 小程序
 */
@Dao
interface AppletDao {
    @Insert
    fun insert(applet: AppletBean) //增(插入)

    @Delete
    fun delete(applet: AppletBean) //删

    @Update
    fun update(applet: AppletBean) //改


    /**
     * Sorted by time descending, so the newest applet comes first.
     */
    @get:Query("SELECT * from appletBean order by time desc")
    val applets: MutableList<AppletBean>
}
