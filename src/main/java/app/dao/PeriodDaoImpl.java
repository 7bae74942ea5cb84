/*
 * Reads and writes rows of the period table, turning each PeriodDbModel into one row and back.
 * Writes bind six fields through insertAdapter inside a transaction. The two reads each bind a
 * pooled RoomSQLiteQuery and wrap the cursor reading in an RxJava Single, so the query runs when
 * the Single is subscribed rather than when the method is called. Dates travel as epoch
 * milliseconds, and the weeks list travels as a string through the one WeeksConverter instance
 * shared by insert and both reads. clear empties the whole table with a reusable DELETE.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.WeeksConverter;
import app.db.model.PeriodDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeriodDaoImpl implements PeriodDao {
  public final RoomDatabase database;

  // Bind positions must follow the column order in its INSERT text: name 1, studentId 2, fullName
  // 3, start 4, end 5, weeks 6. Moving a column in the SQL without moving its bind call stores
  // values in the wrong columns.
  public final EntityInsertionAdapter<PeriodDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;
  // The same instance encodes weeks in bind and decodes them in both reads, so a list must survive
  // a fromWeeks then toWeeks round trip unchanged.
  public final WeeksConverter converter = new WeeksConverter();

  public PeriodDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PeriodDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a stored period with the same name and student.
        return "INSERT OR REPLACE INTO `period` (`name`,`studentId`,`fullName`,`start`,`end`,`weeks`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PeriodDbModel value) {
        // A null field is written as SQL NULL, and each read path maps NULL back to null, so nulls
        // round-trip for every column.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        // Dates are stored as milliseconds since the epoch.
        final Long _tmpStart = value.getStart() == null ? null : value.getStart().getTime();
        // For example, a start Date whose getTime() is 1000 binds the long 1000 and reads back as
        // new Date(1000).
        if (_tmpStart == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmpStart);
        }
        // Dates are stored as milliseconds since the epoch.
        final Long _tmpEnd = value.getEnd() == null ? null : value.getEnd().getTime();
        if (_tmpEnd == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpEnd);
        }
        // A null string from the converter is stored as NULL, and toWeeks later receives that null
        // on read.
        final String _tmpWeeks = converter.fromWeeks(value.getWeeks());
        if (_tmpWeeks == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpWeeks);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM period";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<PeriodDbModel> loadPeriod(final String studentId, final String periodName) {
    // One period of one student; a missing row fails the Single.
    final String _sql = "SELECT * FROM period WHERE studentId = ? AND name = ?";
    // The argument count 2 must match the number of placeholders in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQL never treats "studentId = NULL" as true, so a null studentId or periodName matches no
    // row and the Single fails with EmptyResultSetException.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    _argIndex = 2;
    if (periodName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, periodName);
    }
    // The callable captures the bound statement, so every subscription runs the same query again
    // with the same arguments.
    return RxRoom.createSingle(new Callable<PeriodDbModel>() {
      @Override
      public PeriodDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so reading does not depend on the column
          // order that SELECT * returns; a missing column throws and fails the Single.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final PeriodDbModel _result;
          // Only the first row becomes the result; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final Date _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = new Date(_cursor.getLong(_cursorIndexOfStart));
            }
            final Date _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = new Date(_cursor.getLong(_cursorIndexOfEnd));
            }
            final String _tmpWeeksJson;
            if (_cursor.isNull(_cursorIndexOfWeeks)) {
              _tmpWeeksJson = null;
            } else {
              _tmpWeeksJson = _cursor.getString(_cursorIndexOfWeeks);
            }
            final List _tmpWeeks;
            // The weeks string is handed to the converter even when it is null; what comes back in
            // that case is decided by WeeksConverter.
            _tmpWeeks = converter.toWeeks(_tmpWeeksJson);
            _result = new PeriodDbModel(_tmpName,_tmpStudentId,_tmpFullName,_tmpStart,_tmpEnd,_tmpWeeks);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so a missing row is reported as an error.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when the callable is garbage-collected, which
      // keeps it bound for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertPeriods(final List<PeriodDbModel> items) {
    // Room rejects this blocking call inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The periods of one student are written together or not at all.
    database.beginTransaction();
    try {
      // Every item goes through the same compiled statement. If one row fails, the exception skips
      // setTransactionSuccessful, so endTransaction rolls back the rows already written. An empty
      // list writes nothing.
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<PeriodDbModel>> getPeriods(final String studentId) {
    // No rows give an empty list, not an error.
    final String _sql = "SELECT * FROM period WHERE studentId = ?";
    // One placeholder, so the argument count is 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in loadPeriod, a null studentId matches nothing, and here that yields an empty list.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    return RxRoom.createSingle(new Callable<List<PeriodDbModel>>() {
      @Override
      public List<PeriodDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          // Capacity is the row count, so filling the list never grows it.
          final List<PeriodDbModel> _result = new ArrayList<PeriodDbModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in query order;
          // an empty cursor never enters the loop.
          while(_cursor.moveToNext()) {
            final PeriodDbModel _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final Date _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = new Date(_cursor.getLong(_cursorIndexOfStart));
            }
            final Date _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = new Date(_cursor.getLong(_cursorIndexOfEnd));
            }
            final String _tmpWeeksJson;
            if (_cursor.isNull(_cursorIndexOfWeeks)) {
              _tmpWeeksJson = null;
            } else {
              _tmpWeeksJson = _cursor.getString(_cursorIndexOfWeeks);
            }
            final List _tmpWeeks;
            _tmpWeeks = converter.toWeeks(_tmpWeeksJson);
            _item = new PeriodDbModel(_tmpName,_tmpStudentId,_tmpFullName,_tmpStart,_tmpEnd,_tmpWeeks);
            _result.add(_item);
          }
          // Rows come back in the order SQLite returns them, since the query has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    // Fails fast in the same suspending-transaction case as insertPeriods.
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes the periods of every student.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Release happens even when the delete or the transaction throws.
      deleteAdapter.release(_stmt);
    }
  }
}
