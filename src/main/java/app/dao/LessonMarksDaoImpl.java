/*
 * Stores per-lesson marks in the Room table `lessonMarks` and reads them back for one student and
 * period. insertAll binds seven columns per model inside one transaction, with the marks list
 * packed into text by the shared converter and averageConvert kept as an integer column.
 * getLessonMarks binds two arguments, then each time the returned Single is subscribed it rebuilds
 * every matching row and unpacks the marks with the same converter. clear deletes all rows through
 * a reused DELETE statement.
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

import app.converter.MarksConverter;
import app.db.model.LessonMarksDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonMarksDaoImpl implements LessonMarksDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<LessonMarksDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;
  // Encodes marks on insert and decodes them on read, so the text format must stay the same in
  // both directions.
  public final MarksConverter converter = new MarksConverter();

  public LessonMarksDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<LessonMarksDbModel>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 follow this column order; a row clashing on a key or unique
        // constraint is overwritten rather than raising an error.
        return "INSERT OR REPLACE INTO `lessonMarks` (`studentId`,`name`,`periodDays`,`average`,`averageConvert`,`averageColor`,`marks`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonMarksDbModel value) {
        // Every nullable field binds SQL NULL explicitly, since the typed bind calls are not given
        // null.
        if (value.getStudentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStudentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPeriodDays() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeriodDays());
        }
        if (value.getAverage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAverage());
        }
        if (value.getAverageConvert() == null) {
          stmt.bindNull(5);
        } else {
          // averageConvert is the one numeric column; the Integer is unboxed to a long for
          // binding, and null stays NULL.
          stmt.bindLong(5, value.getAverageConvert());
        }
        if (value.getAverageColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAverageColor());
        }
        // The whole marks list goes into one text column; a null from the converter is stored as
        // NULL.
        final String _tmp = converter.fromMarks(value.getMarks());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lessonMarks";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<LessonMarksDbModel> model) {
    database.assertNotSuspendingTransaction();
    // One transaction for the batch: all rows commit together, or none if an insert throws.
    database.beginTransaction();
    try {
      insertAdapter.insert(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single getLessonMarks(final String studentId, final String periodDays) {
    // Both filters must match; only the SQL and arguments are prepared here, and the query runs
    // when the Single is subscribed.
    final String _sql = "SELECT * FROM lessonMarks WHERE studentId = ? AND periodDays = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Indexes follow the placeholder order: 1 is studentId, 2 is periodDays.
    int _argIndex = 1;
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    _argIndex = 2;
    // A null periodDays binds NULL, and `= NULL` matches no row in SQL, so the Single then yields
    // an empty list; the same holds for a null studentId.
    if (periodDays == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, periodDays);
    }
    return RxRoom.createSingle(new Callable<List<LessonMarksDbModel>>() {
      @Override
      public List<LessonMarksDbModel> call() {
        // false skips the sorting cursor wrapper and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the SELECT * order does not matter; a missing column
          // throws.
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "average");
          final int _cursorIndexOfAverageConvert = CursorUtil.getColumnIndexOrThrow(_cursor, "averageConvert");
          final int _cursorIndexOfAverageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "averageColor");
          final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "marks");
          // The row count only sizes the list; no match gives an empty list, not an error.
          final List<LessonMarksDbModel> _result = new ArrayList<LessonMarksDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LessonMarksDbModel _item;
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPeriodDays;
            if (_cursor.isNull(_cursorIndexOfPeriodDays)) {
              _tmpPeriodDays = null;
            } else {
              _tmpPeriodDays = _cursor.getString(_cursorIndexOfPeriodDays);
            }
            final String _tmpAverage;
            if (_cursor.isNull(_cursorIndexOfAverage)) {
              _tmpAverage = null;
            } else {
              _tmpAverage = _cursor.getString(_cursorIndexOfAverage);
            }
            final Integer _tmpAverageConvert;
            // The isNull check keeps a stored NULL as null instead of the 0 that getInt would
            // return.
            if (_cursor.isNull(_cursorIndexOfAverageConvert)) {
              _tmpAverageConvert = null;
            } else {
              _tmpAverageConvert = _cursor.getInt(_cursorIndexOfAverageConvert);
            }
            final String _tmpAverageColor;
            if (_cursor.isNull(_cursorIndexOfAverageColor)) {
              _tmpAverageColor = null;
            } else {
              _tmpAverageColor = _cursor.getString(_cursorIndexOfAverageColor);
            }
            final List _tmpMarks;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMarks)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMarks);
            }
            // toMarks receives null when the column is NULL.
            _tmpMarks = converter.toMarks(_tmp);
            _item = new LessonMarksDbModel(_tmpStudentId,_tmpName,_tmpPeriodDays,_tmpAverage,_tmpAverageConvert,_tmpAverageColor,_tmpMarks);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when the callable is garbage collected, so
        // resubscribing reruns the same bound query.
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The borrowed statement is returned in the outer finally even if the delete or commit fails.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes rows for every student and period.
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
