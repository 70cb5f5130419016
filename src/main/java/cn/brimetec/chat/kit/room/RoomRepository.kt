/*
 * Opens the Room database and wraps both DAOs, adding name-based deduplication before inserts.
 * Each handle method first loads the whole table, newest first, and inserts only when no row has
 * the new bean's name; delete and clear calls go straight to the DAO.
 */
package cn.brimetec.chat.kit.room

import androidx.room.Room

import cn.brimetec.chat.kit.room.applet.AppletBean
import cn.brimetec.chat.kit.room.applet.AppletDao
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryBean
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryDao

import com.lqr.emoji.AppConfigure

class RoomRepository {
    private val db: AppDatabase
    private val appletDao: AppletDao
    private val historyDao: AppletHistoryDao

    init {
        val context = AppConfigure.getApplicationContext()
        // The database file is named appletHistory; with destructive fallback, a version bump that
        // has no migration drops and recreates both tables, losing their rows.
        db = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "appletHistory"
        ).fallbackToDestructiveMigration().build()
        appletDao = db.appletDao()
        historyDao = db.appletHistoryDao()
    }

    fun getAppletHistoryDesc(): MutableList<AppletHistoryBean> {
        return historyDao.applets
    }

    fun handleHistory(history: AppletHistoryBean) {
        val appletHistoryDesc = getAppletHistoryDesc()
        for (bean in appletHistoryDesc) {
            if (bean.name == history.name) {
                return  //同名记录已存在，不再插入
            }
        }
        // Room's default @Insert conflict strategy aborts, so a new name with an id already in the
        // table still throws.
        historyDao.insert(history)
    }

    fun allClear() {
        historyDao.deleteAllApplets()
    }

    fun historyDelete(bean: AppletHistoryBean) {
        historyDao.delete(bean)
    }

    fun getAppletHDesc(): MutableList<AppletBean> {
        return appletDao.applets
    }

    fun handleApplet(history: AppletBean) {
        val appletHDesc = getAppletHDesc()
        for (bean in appletHDesc) {
            if (bean.name == history.name) {
                return  //同名记录已存在，不再插入
            }
        }
        appletDao.insert(history)
    }

    fun appletDelete(bean: AppletBean) {
        appletDao.delete(bean)
    }
}
