/*
 * Stores ad targeting rows in the Room table targeting and reads back the newest one. insert binds
 * the nine columns of a TargetingDbModel, and an id of 0 reaches SQLite as NULL so the database
 * picks the id. getTargeting then returns the row with the highest id, so the most recently
 * generated row wins. clear empties the table. Both writes run in their own transaction on the
 * calling thread, and the read also runs at once on the caller's thread.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.model.TargetingDbModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetingDaoImpl implements TargetingDao {
  // The Room database every statement here runs against; its transactions wrap both writes.
  public final RoomDatabase database;

  // Prepared INSERT OR REPLACE, built once in the constructor; insert hands it each item to bind
  // and run.
  public final EntityInsertionAdapter<TargetingDbModel> insertAdapter;

  // One DELETE statement reused by clear; each acquire must be paired with a release before the
  // next call can take it.
  public final SharedSQLiteStatement deleteAdapter;

  public TargetingDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The anonymous adapter pairs the SQL text from createQuery with a bind method that fills its
    // nine placeholders in column order.
    this.insertAdapter = new EntityInsertionAdapter<TargetingDbModel>(database) {
      @Override
      public String createQuery() {
        // nullif turns the unset id 0 into NULL, so SQLite generates the id.
        return "INSERT OR REPLACE INTO `targeting` (`id`,`puid1Concated`,`puid2Concated`,`puid3Concated`,`puid4Concated`,`puid5Concated`,`puid6Concated`,`puid7Concated`,`puid13Concated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetingDbModel value) {
        // Any nonzero id passes through nullif unchanged, so a nonzero id that is already stored
        // makes REPLACE overwrite that row. Example: id 0 adds a fresh row, while id 5 replaces
        // row 5.
        stmt.bindLong(1, value.getId());
        // The eight puid strings fill placeholders 2 to 9 in order, and each null string is bound
        // as SQL NULL rather than given to bindString.
        if (value.getPuid1Concated() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPuid1Concated());
        }
        if (value.getPuid2Concated() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPuid2Concated());
        }
        if (value.getPuid3Concated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPuid3Concated());
        }
        if (value.getPuid4Concated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPuid4Concated());
        }
        if (value.getPuid5Concated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPuid5Concated());
        }
        if (value.getPuid6Concated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPuid6Concated());
        }
        if (value.getPuid7Concated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPuid7Concated());
        }
        if (value.getPuid13Concated() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPuid13Concated());
        }
      }
    };
    // Only the SQL text is supplied here; SharedSQLiteStatement compiles it and hands out the one
    // statement to one caller at a time.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM targeting";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TargetingDbModel item) {
    database.assertNotSuspendingTransaction();
    // An id of 0 is bound as NULL, so SQLite assigns a new id and the row is added.
    database.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
    // back.
    try {
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public TargetingDbModel getTargeting() {
    // The newest row, or null when nothing is stored.
    final String _sql = "SELECT * FROM targeting ORDER BY id DESC LIMIT 1";
    // Pooled query with no arguments; it must go back to the pool, which the finally block does
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row is read, and the lookup throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPuid1Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid1Concated");
      final int _cursorIndexOfPuid2Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid2Concated");
      final int _cursorIndexOfPuid3Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid3Concated");
      final int _cursorIndexOfPuid4Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid4Concated");
      final int _cursorIndexOfPuid5Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid5Concated");
      final int _cursorIndexOfPuid6Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid6Concated");
      final int _cursorIndexOfPuid7Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid7Concated");
      final int _cursorIndexOfPuid13Concated = CursorUtil.getColumnIndexOrThrow(_cursor, "puid13Concated");
      final TargetingDbModel _result;
      // With LIMIT 1 at most one row comes back. Example: with ids 1, 2 and 7 stored, the row with
      // id 7 is returned.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // The id is read back as an int, although bind wrote it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPuid1Concated;
        // Each nullable text column is tested with isNull and left null when it holds SQL NULL,
        // for all eight puid columns in turn.
        if (_cursor.isNull(_cursorIndexOfPuid1Concated)) {
          _tmpPuid1Concated = null;
        } else {
          _tmpPuid1Concated = _cursor.getString(_cursorIndexOfPuid1Concated);
        }
        final String _tmpPuid2Concated;
        if (_cursor.isNull(_cursorIndexOfPuid2Concated)) {
          _tmpPuid2Concated = null;
        } else {
          _tmpPuid2Concated = _cursor.getString(_cursorIndexOfPuid2Concated);
        }
        final String _tmpPuid3Concated;
        if (_cursor.isNull(_cursorIndexOfPuid3Concated)) {
          _tmpPuid3Concated = null;
        } else {
          _tmpPuid3Concated = _cursor.getString(_cursorIndexOfPuid3Concated);
        }
        final String _tmpPuid4Concated;
        if (_cursor.isNull(_cursorIndexOfPuid4Concated)) {
          _tmpPuid4Concated = null;
        } else {
          _tmpPuid4Concated = _cursor.getString(_cursorIndexOfPuid4Concated);
        }
        final String _tmpPuid5Concated;
        if (_cursor.isNull(_cursorIndexOfPuid5Concated)) {
          _tmpPuid5Concated = null;
        } else {
          _tmpPuid5Concated = _cursor.getString(_cursorIndexOfPuid5Concated);
        }
        final String _tmpPuid6Concated;
        if (_cursor.isNull(_cursorIndexOfPuid6Concated)) {
          _tmpPuid6Concated = null;
        } else {
          _tmpPuid6Concated = _cursor.getString(_cursorIndexOfPuid6Concated);
        }
        final String _tmpPuid7Concated;
        if (_cursor.isNull(_cursorIndexOfPuid7Concated)) {
          _tmpPuid7Concated = null;
        } else {
          _tmpPuid7Concated = _cursor.getString(_cursorIndexOfPuid7Concated);
        }
        final String _tmpPuid13Concated;
        if (_cursor.isNull(_cursorIndexOfPuid13Concated)) {
          _tmpPuid13Concated = null;
        } else {
          _tmpPuid13Concated = _cursor.getString(_cursorIndexOfPuid13Concated);
        }
        // The constructor takes the id and the eight puid values in the table's column order.
        _result = new TargetingDbModel(_tmpId,_tmpPuid1Concated,_tmpPuid2Concated,_tmpPuid3Concated,_tmpPuid4Concated,_tmpPuid5Concated,_tmpPuid6Concated,_tmpPuid7Concated,_tmpPuid13Concated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal and the
      // throwing path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      // The transaction opens only after the statement is acquired, so the outer finally releases
      // it even if beginTransaction throws.
      database.beginTransaction();
      try {
        // Removes every targeting row.
        _stmt.executeUpdateDelete();
        // Without this call endTransaction would roll the delete back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
