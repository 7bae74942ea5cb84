/*
 * Writes and reads schedule days in the schedule table through Room. Lessons, breaks and extra
 * lessons are each kept as one string column by their own converter. insertAll runs the shared
 * INSERT OR REPLACE once per item inside a single transaction, and clear deletes every row with a
 * shared DELETE. loadSchedules and getSchedules run the same query by studentId and map rows the
 * same way. loadSchedules puts the work into a Single that runs when subscribed, while
 * getSchedules runs it at once and releases its query before returning.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.BreaksConverter;
import app.converter.ExtraLessonsConverter;
import app.converter.LessonsConverter;
import app.db.model.ScheduleDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDaoImpl implements ScheduleDao {
  // Runs every statement and owns the transactions of insertAll and clear.
  public final RoomDatabase database;

  // Compiled once and reused for each item that insertAll writes.
  public final EntityInsertionAdapter<ScheduleDbModel> insertAdapter;

  // Shared DELETE statement. Every clear call acquires it and releases it again.
  public final SharedSQLiteStatement deleteAdapter;
  // Each converter pairs a from method, used while binding an insert, with a to method, used while
  // mapping a read row. Both directions must stay matched.
  public final LessonsConverter lessonsConverter = new LessonsConverter();
  public final BreaksConverter breaksConverter = new BreaksConverter();
  public final ExtraLessonsConverter extraLessonsConverter = new ExtraLessonsConverter();

  public ScheduleDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ScheduleDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE means re-inserting a day refreshes it.
        return "INSERT OR REPLACE INTO `schedule` (`dayDate`,`studentId`,`dayName`,`lessons`,`breaks`,`extraLessons`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery: 1 is dayDate through 6 is
      // extraLessons. A null getter value binds SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleDbModel value) {
        if (value.getDayDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDayDate());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getDayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDayName());
        }
        // The lesson list becomes one string. A null result from the converter stores NULL.
        final String _tmpLessons = lessonsConverter.fromLessons(value.getLessons());
        if (_tmpLessons == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpLessons);
        }
        // Same handling for breaks, in column 5.
        final String _tmpBreaks = breaksConverter.fromBreaks(value.getBreaks());
        if (_tmpBreaks == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpBreaks);
        }
        // Same handling for extra lessons, in column 6.
        final String _tmpExtraLessons = extraLessonsConverter.fromExtraLessons(value.getExtraLessons());
        if (_tmpExtraLessons == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpExtraLessons);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedule";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<ScheduleDbModel> items) {
    // Room's guard against this blocking write running from a context tied to a suspending
    // transaction the thread is not in.
    database.assertNotSuspendingTransaction();
    // All days of the list go in one transaction.
    database.beginTransaction();
    try {
      // Binds and executes the statement once per item. With an empty list nothing is written and
      // the empty transaction still commits. If the third of five days throws,
      // setTransactionSuccessful is skipped, and endTransaction rolls back the first two as well.
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<ScheduleDbModel>> loadSchedules(final String studentId) {
    // No rows give an empty list, not an error.
    final String _sql = "SELECT * FROM schedule WHERE studentId = ?";
    // Acquired and bound now, when loadSchedules is called, but used later when the Single is
    // subscribed. So it is not released in a finally block here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null studentId binds NULL, which no row matches in SQL, so the Single then delivers an
    // empty list.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    // call runs on each subscription, not now. Each subscriber rereads the rows present at that
    // moment, using the id bound above.
    return RxRoom.createSingle(new Callable<List<ScheduleDbModel>>() {
      @Override
      public List<ScheduleDbModel> call() throws Exception {
        // The cursor reads straight from the database, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter. A missing
          // column throws, which fails the Single.
          final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
          final int _cursorIndexOfLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "lessons");
          final int _cursorIndexOfBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "breaks");
          final int _cursorIndexOfExtraLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "extraLessons");
          // Sized to the row count. With zero rows the loop below never runs and the empty list is
          // returned.
          final List<ScheduleDbModel> _result = new ArrayList<ScheduleDbModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final ScheduleDbModel _item;
            final String _tmpDayDate;
            if (_cursor.isNull(_cursorIndexOfDayDate)) {
              _tmpDayDate = null;
            } else {
              _tmpDayDate = _cursor.getString(_cursorIndexOfDayDate);
            }
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpDayName;
            if (_cursor.isNull(_cursorIndexOfDayName)) {
              _tmpDayName = null;
            } else {
              _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
            }
            final String _tmpLessonsJson;
            if (_cursor.isNull(_cursorIndexOfLessons)) {
              _tmpLessonsJson = null;
            } else {
              _tmpLessonsJson = _cursor.getString(_cursorIndexOfLessons);
            }
            final List _tmpLessons;
            // The converter also receives null when the column is NULL. Its result is what the
            // model holds.
            _tmpLessons = lessonsConverter.toLessons(_tmpLessonsJson);
            final String _tmpBreaksJson;
            if (_cursor.isNull(_cursorIndexOfBreaks)) {
              _tmpBreaksJson = null;
            } else {
              _tmpBreaksJson = _cursor.getString(_cursorIndexOfBreaks);
            }
            final List _tmpBreaks;
            _tmpBreaks = breaksConverter.toBreaks(_tmpBreaksJson);
            final String _tmpExtraLessonsJson;
            if (_cursor.isNull(_cursorIndexOfExtraLessons)) {
              _tmpExtraLessonsJson = null;
            } else {
              _tmpExtraLessonsJson = _cursor.getString(_cursorIndexOfExtraLessons);
            }
            final List _tmpExtraLessons;
            _tmpExtraLessons = extraLessonsConverter.toExtraLessons(_tmpExtraLessonsJson);
            _item = new ScheduleDbModel(_tmpDayDate,_tmpStudentId,_tmpDayName,_tmpLessons,_tmpBreaks,_tmpExtraLessons);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays bound for the next
          // subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the garbage collector reclaims this callable, returning the query to Room's
        // pool. Until then, each subscription reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<ScheduleDbModel> getSchedules(final String studentId) {
    // Reads on the calling thread.
    final String _sql = "SELECT * FROM schedule WHERE studentId = ?";
    // Unlike in loadSchedules, this query is used and released within this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null studentId matches nothing in SQL, so the result is an empty list.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    // Guard against a blocking read from a context tied to a suspending transaction the thread is
    // not in.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
      final int _cursorIndexOfLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "lessons");
      final int _cursorIndexOfBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "breaks");
      final int _cursorIndexOfExtraLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "extraLessons");
      // Pre-sized to the row count; zero rows give an empty list, never null.
      final List<ScheduleDbModel> _result = new ArrayList<ScheduleDbModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleDbModel _item;
        final String _tmpDayDate;
        if (_cursor.isNull(_cursorIndexOfDayDate)) {
          _tmpDayDate = null;
        } else {
          _tmpDayDate = _cursor.getString(_cursorIndexOfDayDate);
        }
        final String _tmpStudentId;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudentId = null;
        } else {
          _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        }
        final String _tmpDayName;
        if (_cursor.isNull(_cursorIndexOfDayName)) {
          _tmpDayName = null;
        } else {
          _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
        }
        final String _tmpLessonsJson;
        if (_cursor.isNull(_cursorIndexOfLessons)) {
          _tmpLessonsJson = null;
        } else {
          _tmpLessonsJson = _cursor.getString(_cursorIndexOfLessons);
        }
        final List _tmpLessons;
        // Same conversions as in loadSchedules, so both reads give the same models for the same
        // rows.
        _tmpLessons = lessonsConverter.toLessons(_tmpLessonsJson);
        final String _tmpBreaksJson;
        if (_cursor.isNull(_cursorIndexOfBreaks)) {
          _tmpBreaksJson = null;
        } else {
          _tmpBreaksJson = _cursor.getString(_cursorIndexOfBreaks);
        }
        final List _tmpBreaks;
        _tmpBreaks = breaksConverter.toBreaks(_tmpBreaksJson);
        final String _tmpExtraLessonsJson;
        if (_cursor.isNull(_cursorIndexOfExtraLessons)) {
          _tmpExtraLessonsJson = null;
        } else {
          _tmpExtraLessonsJson = _cursor.getString(_cursorIndexOfExtraLessons);
        }
        final List _tmpExtraLessons;
        _tmpExtraLessons = extraLessonsConverter.toExtraLessons(_tmpExtraLessonsJson);
        _item = new ScheduleDbModel(_tmpDayDate,_tmpStudentId,_tmpDayName,_tmpLessons,_tmpBreaks,_tmpExtraLessons);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed, then the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    // Same guard as insertAll, before the blocking delete.
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      // Begun inside the outer try, so the shared statement is released even if beginTransaction
      // throws.
      database.beginTransaction();
      try {
        // Removes the schedule of every student.
        _stmt.executeUpdateDelete();
        // Skipped when the delete throws, so endTransaction rolls back and every row stays.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
