/*
 * Implements the applet-history DAO on Room. The constructor prepares one statement per write:
 * insert, delete by id, full-row update keyed by id, and delete-all. Each write method runs its
 * statement inside a transaction that commits only if the statement completes; otherwise the
 * finally block ends it uncommitted and it rolls back. getApplets reads every row newest-first and
 * maps its columns into beans. All methods share the one RoomDatabase and call
 * assertNotSuspendingTransaction before using it.
 */
package cn.brimetec.chat.kit.room.applethistory;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppletHistoryDao_Impl implements AppletHistoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AppletHistoryBean> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppletHistoryBean> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<AppletHistoryBean> updateAdapter;

  private final SharedSQLiteStatement deleteAllAppletsStatement;

  public AppletHistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AppletHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 gets a rowid chosen by
        // SQLite, while any other id is stored as given. OR ABORT makes an insert with an existing
        // id fail instead of replacing the row.
        return "INSERT OR ABORT INTO `appletHistory` (`id`,`name`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppletHistoryBean value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL explicitly rather than passed to bindString; the update
        // adapter below follows the same rule.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTime());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AppletHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `appletHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppletHistoryBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppletHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // The id is both written (slot 1) and used as the key (slot 4), so the row keeps its id; a
        // bean whose id matches no row changes nothing.
        return "UPDATE OR ABORT `appletHistory` SET `id` = ?,`name` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppletHistoryBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTime());
        // Slot 4 fills the WHERE clause, so the match is on the bean's current id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.deleteAllAppletsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appletHistory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppletHistoryBean applet) {
    // The transaction is committed only if setTransactionSuccessful is reached; if the adapter
    // throws, endTransaction in finally rolls the insert back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(applet);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final AppletHistoryBean applet) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapter.handle(applet);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final AppletHistoryBean applet) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(applet);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAllApplets() {
    db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction and handed back in
    // finally after it ends, so later calls can reuse it even when the delete fails.
    final SupportSQLiteStatement _stmt = deleteAllAppletsStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllAppletsStatement.release(_stmt);
    }
  }

  @Override
  public List<AppletHistoryBean> getApplets() {
    final String _sql = "SELECT * FROM appletHistory ORDER BY time DESC";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<AppletHistoryBean> _result = new ArrayList<AppletHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppletHistoryBean _item;
        final int _tmpId;
        // The id is read as an int, although the adapters bind it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // A NULL name column comes back as a null name in the bean.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new AppletHistoryBean(_tmpId,_tmpName,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
