/*
 * Stores the enabled ad types in the ad table through Room, with one adType column holding the
 * enum constant's name. insertAll writes a list in one transaction. getAll reads every row back
 * into an AdDbModel through AdType.valueOf. clear deletes all rows in one transaction. All three
 * run on the calling thread and first check that no suspending transaction is active.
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

import app.db.model.AdDbModel;
import app.diary.data.AdType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDaoImpl implements AdDao {
  // The database every method runs on; each method asserts it is not inside a suspending
  // transaction before touching it.
  public final RoomDatabase database;

  public final EntityInsertionAdapter<AdDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;

  public AdDaoImpl(final RoomDatabase database) {
    this.database = database;
    // insertAll passes its list to this adapter, which binds and executes the statement once per
    // entry.
    this.insertAdapter = new EntityInsertionAdapter<AdDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE keeps one row per ad type.
        return "INSERT OR REPLACE INTO `ad` (`adType`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdDbModel value) {
        // The enum is stored by its constant name.
        stmt.bindString(1, value.getAdType().name());
      }
    };
    // The table-wide DELETE used by clear; it has no WHERE clause, so it removes every row.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ad";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<AdDbModel> items) {
    database.assertNotSuspendingTransaction();
    // All ad types of the list go in one transaction.
    database.beginTransaction();
    try {
      // If any entry fails, setTransactionSuccessful is skipped and endTransaction rolls back, so
      // either the whole list is kept or none of it.
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<AdDbModel> getAll() {
    // Every stored ad type, read on the calling thread.
    final String _sql = "SELECT * FROM ad";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The query runs on the calling thread, and its cursor and pooled statement are both released
    // in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // A table without an adType column throws IllegalArgumentException here.
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      // An empty table gives an empty list, not null.
      final List<AdDbModel> _result = new ArrayList<AdDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdDbModel _item;
        final AdType _tmpAdType;
        // valueOf needs the exact stored name. A name that matches no AdType constant throws
        // IllegalArgumentException and fails the whole read.
        _tmpAdType = AdType.valueOf(_cursor.getString(_cursorIndexOfAdType));
        _item = new AdDbModel(_tmpAdType);
        _result.add(_item);
      }
      return _result;
    } finally {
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
      database.beginTransaction();
      try {
        // Removes every ad type.
        _stmt.executeUpdateDelete();
        // Without this call endTransaction rolls the delete back, as happens when
        // executeUpdateDelete throws.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
