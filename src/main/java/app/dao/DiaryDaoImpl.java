/*
 * Stores diary days in the Room table `diary` and reads them back by student. insertAll writes a
 * batch in one transaction through a compiled INSERT OR REPLACE, and the shared converter packs
 * the lesson list into one text column. getDiary returns a Single that runs a SELECT filtered by
 * studentId each time it is subscribed, then rebuilds each model and unpacks that column with the
 * same converter. clear deletes every row through a reused DELETE statement, and all three
 * operations go through the RoomDatabase given to the constructor.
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

import app.converter.DiaryLessonsConverter;
import app.db.model.DiaryDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDaoImpl implements DiaryDao {
  public final RoomDatabase database;

  // Compiles the INSERT once and reuses it, calling bind for each entity in a batch.
  public final EntityInsertionAdapter<DiaryDbModel> insertAdapter;

  // One compiled DELETE shared between calls; every acquire must be matched by a release.
  public final SharedSQLiteStatement deleteAdapter;
  // The same instance encodes lessons on insert and decodes them on read, so both directions must
  // agree on the text format.
  public final DiaryLessonsConverter converter = new DiaryLessonsConverter();

  public DiaryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DiaryDbModel>(database) {
      @Override
      public String createQuery() {
        // Column order fixes placeholders 1 to 6 used in bind; OR REPLACE overwrites a row that
        // clashes on a key or unique constraint instead of failing.
        return "INSERT OR REPLACE INTO `diary` (`dayDate`,`studentId`,`dayName`,`alert`,`holidayName`,`diaryLessons`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryDbModel value) {
        // Each nullable field binds SQL NULL explicitly, since bindString is not given null.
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
        if (value.getAlert() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlert());
        }
        if (value.getHolidayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHolidayName());
        }
        // The lesson list is stored as a single text column; a null from the converter is stored
        // as NULL.
        final String _tmp = converter.fromDiaryLessons(value.getDiaryLessons());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM diary";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<DiaryDbModel> model) {
    // Room check that this blocking call is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // One transaction for the batch: either every model is written or none is, and SQLite commits
    // once instead of once per row.
    database.beginTransaction();
    try {
      insertAdapter.insert(model);
      database.setTransactionSuccessful();
    } finally {
      // If insert threw, success was never marked, so ending the transaction rolls the whole batch
      // back.
      database.endTransaction();
    }
  }

  @Override
  public Single getDiary(final String studentId) {
    // Only the SQL and its argument are prepared here; the query runs when the returned Single is
    // subscribed.
    final String _sql = "SELECT * FROM diary WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null studentId binds NULL, and because `= NULL` matches no row in SQL, the Single then
    // yields an empty list.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    return RxRoom.createSingle(new Callable<List<DiaryDbModel>>() {
      @Override
      public List<DiaryDbModel> call() {
        // false skips the sorting cursor wrapper and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the SELECT * order; a
          // missing column throws.
          final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
          final int _cursorIndexOfAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "alert");
          final int _cursorIndexOfHolidayName = CursorUtil.getColumnIndexOrThrow(_cursor, "holidayName");
          final int _cursorIndexOfDiaryLessons = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryLessons");
          // The row count only sizes the list; zero rows gives an empty list, not an error.
          final List<DiaryDbModel> _result = new ArrayList<DiaryDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaryDbModel _item;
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
            final String _tmpAlert;
            if (_cursor.isNull(_cursorIndexOfAlert)) {
              _tmpAlert = null;
            } else {
              _tmpAlert = _cursor.getString(_cursorIndexOfAlert);
            }
            final String _tmpHolidayName;
            if (_cursor.isNull(_cursorIndexOfHolidayName)) {
              _tmpHolidayName = null;
            } else {
              _tmpHolidayName = _cursor.getString(_cursorIndexOfHolidayName);
            }
            final List _tmpDiaryLessons;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDiaryLessons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDiaryLessons);
            }
            // toDiaryLessons receives null when the column is NULL.
            _tmpDiaryLessons = converter.toDiaryLessons(_tmp);
            _item = new DiaryDbModel(_tmpDayDate,_tmpStudentId,_tmpDayName,_tmpAlert,_tmpHolidayName,_tmpDiaryLessons);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is garbage collected, so
        // resubscribing reruns the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The borrowed statement goes back in the outer finally even if the transaction fails.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes rows for every student, not just one.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
