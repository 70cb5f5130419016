/*
 * Room database for two tables, "applet" and "appletHistory". createOpenHelper gives Room the
 * version 1 schema and the steps to create or drop it, and onOpen keeps the open database and
 * starts invalidation tracking on both tables. Each DAO is built on first request and then shared
 * by all callers.
 */
package cn.brimetec.chat.kit.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.brimetec.chat.kit.room.applet.AppletDao;
import cn.brimetec.chat.kit.room.applet.AppletDao_Impl;
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryDao;
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryDao_Impl;

/**
 * The database behind AppletDao_Impl and AppletHistoryDao_Impl: the tables "applet" and "appletHistory" that
 * their queries name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile so that the double-checked creation below publishes a fully built DAO to other
    // threads.
    private volatile AppletDao _appletDao;
    private volatile AppletHistoryDao _appletHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the identity string passed after the delegate is what RoomOpenHelper
        // compares with the one stored in an existing database file.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Both tables use an autoincrement id and reject nulls in every column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `applet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appid` TEXT NOT NULL, `name` TEXT NOT NULL, `pic` TEXT NOT NULL, `time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appletHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `applet`");
                _db.execSQL("DROP TABLE IF EXISTS `appletHistory`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the opened database and sets up the invalidation tracker on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "applet-tables-1");
        // The file name comes from the configuration; a null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables created above, or changes to those tables are not
        // observed.
        return new InvalidationTracker(this, "applet", "appletHistory");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction, so if either fails, endTransaction rolls both back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `applet`");
            _db.execSQL("DELETE FROM `appletHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    public AppletDao appletDao() {
        // The first check, without the lock, keeps later calls cheap; the second, under the lock,
        // stops two threads from each building a DAO.
        if (_appletDao == null) {
            synchronized (this) {
                if (_appletDao == null) {
                    _appletDao = new AppletDao_Impl(this);
                }
            }
        }
        return _appletDao;
    }

    @NonNull
    @Override
    public AppletHistoryDao appletHistoryDao() {
        if (_appletHistoryDao == null) {
            synchronized (this) {
                if (_appletHistoryDao == null) {
                    _appletHistoryDao = new AppletHistoryDao_Impl(this);
                }
            }
        }
        return _appletHistoryDao;
    }
}
