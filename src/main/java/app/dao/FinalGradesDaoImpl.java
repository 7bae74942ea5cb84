/*
 * Keeps final grades in the Room table `finalGrades`, with the subject list packed into one text
 * column by the shared converter. insertAll writes a batch in one transaction through a compiled
 * INSERT OR REPLACE. getFinalGrades returns a Single that reads every row of the table with no
 * filter each time it is subscribed. clear deletes all rows through a reused DELETE statement.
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

import app.converter.SubjectsConverter;
import app.db.model.FinalGradesDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FinalGradesDaoImpl implements FinalGradesDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FinalGradesDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;
  // Encodes subjects on write and decodes them on read; both sides rely on the same format.
  public final SubjectsConverter converter = new SubjectsConverter();

  public FinalGradesDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<FinalGradesDbModel>(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is studentId and 2 the encoded subjects; a row clashing on a key or unique
        // constraint is replaced, not rejected.
        return "INSERT OR REPLACE INTO `finalGrades` (`studentId`,`subjects`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinalGradesDbModel value) {
        if (value.getStudentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStudentId());
        }
        // A null from the converter is stored as SQL NULL.
        final String _tmp = converter.fromSubjects(value.getSubjects());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM finalGrades";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<FinalGradesDbModel> model) {
    database.assertNotSuspendingTransaction();
    // If any insert in the batch throws, endTransaction runs without success set and rolls back
    // the whole batch.
    database.beginTransaction();
    try {
      insertAdapter.insert(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single getFinalGrades() {
    // No WHERE clause, so rows for every student are returned; a caller needing one student must
    // filter them.
    final String _sql = "SELECT * FROM finalGrades";
    // Nothing to bind; the query runs only when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FinalGradesDbModel>>() {
      @Override
      public List<FinalGradesDbModel> call() {
        // false skips the sorting cursor wrapper and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfSubjects = CursorUtil.getColumnIndexOrThrow(_cursor, "subjects");
          // An empty table yields an empty list, not an error.
          final List<FinalGradesDbModel> _result = new ArrayList<FinalGradesDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FinalGradesDbModel _item;
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final List _tmpSubjects;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubjects)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubjects);
            }
            // toSubjects receives null when the column is NULL.
            _tmpSubjects = converter.toSubjects(_tmp);
            _item = new FinalGradesDbModel(_tmpStudentId,_tmpSubjects);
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
        // The pooled query is released only on garbage collection, so repeated subscriptions can
        // rerun it.
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // Released in the outer finally so later clear calls can reuse the statement.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      database.beginTransaction();
      try {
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
