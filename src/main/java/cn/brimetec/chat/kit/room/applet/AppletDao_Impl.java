/*
 * Reads and writes AppletBean rows in the applet table. Three statement adapters, created once in
 * the constructor, map bean fields to insert, delete and update SQL. Each write method runs its
 * adapter inside its own transaction, and getApplets reads every row, newest time first, back into
 * new beans.
 */
package cn.brimetec.chat.kit.room.applet;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppletDao_Impl implements AppletDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppletBean> __insertionAdapterOfAppletBean;

  private final EntityDeletionOrUpdateAdapter<AppletBean> __deletionAdapterOfAppletBean;

  private final EntityDeletionOrUpdateAdapter<AppletBean> __updateAdapterOfAppletBean;

  public AppletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppletBean = new EntityInsertionAdapter<AppletBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bean id of 0 into NULL in the insert. OR ABORT makes a constraint
        // conflict fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `applet` (`id`,`appid`,`name`,`pic`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppletBean value) {
        // Bind indexes are 1-based and follow the column order in the SQL above.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL, because bindString does not accept null.
        if (value.getAppid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPic());
        }
        stmt.bindLong(5, value.getTime());
      }
    };
    this.__deletionAdapterOfAppletBean = new EntityDeletionOrUpdateAdapter<AppletBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `applet` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppletBean value) {
        // The row is matched by id alone; the bean's other fields play no part in a delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAppletBean = new EntityDeletionOrUpdateAdapter<AppletBean>(__db) {
      @Override
      public String createQuery() {
        // The sixth parameter is the bean's own id, so the row is matched by id and its id is
        // written back unchanged. A bean whose id matches no row changes nothing.
        return "UPDATE OR ABORT `applet` SET `id` = ?,`appid` = ?,`name` = ?,`pic` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppletBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getAppid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPic());
        }
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final AppletBean applet) {
    // Room throws here if the calling thread holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppletBean.insert(applet);
      // If the insert throws, this line is skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppletBean applet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is discarded.
      __deletionAdapterOfAppletBean.handle(applet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppletBean applet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppletBean.handle(applet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppletBean> getApplets() {
    final String _sql = "SELECT * FROM applet ORDER BY time DESC";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppid = CursorUtil.getColumnIndexOrThrow(_cursor, "appid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized from the row count, so an empty table returns an empty list rather than
      // null.
      final List<AppletBean> _result = new ArrayList<AppletBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppletBean _item;
        final int _tmpId;
        // id is read as an int while time is read as a long, matching the AppletBean constructor.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAppid;
        if (_cursor.isNull(_cursorIndexOfAppid)) {
          _tmpAppid = null;
        } else {
          _tmpAppid = _cursor.getString(_cursorIndexOfAppid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPic;
        if (_cursor.isNull(_cursorIndexOfPic)) {
          _tmpPic = null;
        } else {
          _tmpPic = _cursor.getString(_cursorIndexOfPic);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new AppletBean(_tmpId,_tmpAppid,_tmpName,_tmpPic,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
