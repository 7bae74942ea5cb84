/*
 * Keeps the update lists of each student in the Room table updates, keyed by studentId. On write,
 * the insert adapter turns the latest and old lists into strings with UpdatesConverter, and
 * REPLACE overwrites an earlier row for the same student. Both readers run the same studentId
 * query and turn the strings back into lists with the same converter. loadUpdates wraps the read
 * in an RxJava Single that runs when subscribed, while findUpdates reads at once on the caller's
 * thread. clear deletes every student's row in one transaction.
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

import app.converter.UpdatesConverter;
import app.db.model.UpdatesDbModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdatesDaoImpl implements UpdatesDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UpdatesDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;
  // One converter instance works in both directions: bind uses it when writing, and both readers
  // use it when decoding.
  public final UpdatesConverter converter = new UpdatesConverter();

  public UpdatesDaoImpl(final RoomDatabase database) {
    this.database = database;
    // The insert adapter binds studentId and the two converted lists to the three placeholders.
    this.insertAdapter = new EntityInsertionAdapter<UpdatesDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites the stored updates of the student.
        return "INSERT OR REPLACE INTO `updates` (`studentId`,`latest`,`old`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdatesDbModel value) {
        if (value.getStudentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStudentId());
        }
        // The latest list is converted to a string first, and a null result from the converter is
        // bound as SQL NULL.
        final String _tmpLatest = converter.fromUpdates(value.getLatest());
        if (_tmpLatest == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpLatest);
        }
        // The old list goes to placeholder 3 by the same rule.
        final String _tmpOld = converter.fromUpdates(value.getOld());
        if (_tmpOld == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpOld);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM updates";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveUpdates(final UpdatesDbModel item) {
    database.assertNotSuspendingTransaction();
    // The row of a student replaces the stored one.
    database.beginTransaction();
    try {
      // If conversion or the insert throws, the transaction ends without success and nothing is
      // written.
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<UpdatesDbModel> loadUpdates(final String studentId) {
    // A student without stored updates fails the Single with EmptyResultSetException.
    final String _sql = "SELECT * FROM updates WHERE studentId = ?";
    // The argument is bound here, when loadUpdates is called, not when the Single runs, so every
    // subscription queries the same studentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null studentId binds NULL, and studentId = NULL matches no row in SQL, so the Single then
    // fails with EmptyResultSetException.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    // The callable runs each time the Single is subscribed, and every run reuses the one bound
    // query.
    return RxRoom.createSingle(new Callable<UpdatesDbModel>() {
      @Override
      public UpdatesDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
          final int _cursorIndexOfOld = CursorUtil.getColumnIndexOrThrow(_cursor, "old");
          final UpdatesDbModel _result;
          // Only the first matching row is read. Both list columns go through toUpdates even when
          // they hold NULL, so the converter's handling of null decides what those fields hold.
          if (_cursor.moveToFirst()) {
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpLatestJson;
            if (_cursor.isNull(_cursorIndexOfLatest)) {
              _tmpLatestJson = null;
            } else {
              _tmpLatestJson = _cursor.getString(_cursorIndexOfLatest);
            }
            final List _tmpLatest;
            _tmpLatest = converter.toUpdates(_tmpLatestJson);
            final String _tmpOldJson;
            if (_cursor.isNull(_cursorIndexOfOld)) {
              _tmpOldJson = null;
            } else {
              _tmpOldJson = _cursor.getString(_cursorIndexOfOld);
            }
            final List _tmpOld;
            _tmpOld = converter.toUpdates(_tmpOldJson);
            _result = new UpdatesDbModel(_tmpStudentId,_tmpLatest,_tmpOld);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so a missing row is reported as an error.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query is kept because a later subscription may
          // run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the garbage collector finalizes this callable.
        _statement.release();
      }
    });
  }

  @Override
  public UpdatesDbModel findUpdates(final String studentId) {
    // Returns null when the student has no stored updates.
    final String _sql = "SELECT * FROM updates WHERE studentId = ?";
    // This is the same query as loadUpdates, but it runs at once and is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfOld = CursorUtil.getColumnIndexOrThrow(_cursor, "old");
      final UpdatesDbModel _result;
      // An empty cursor gives null instead of an error. Example: findUpdates(null) always returns
      // null, because NULL never equals a stored key.
      if (_cursor.moveToFirst()) {
        final String _tmpStudentId;
        if (_cursor.isNull(_cursorIndexOfStudentId)) {
          _tmpStudentId = null;
        } else {
          _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        }
        final String _tmpLatestJson;
        if (_cursor.isNull(_cursorIndexOfLatest)) {
          _tmpLatestJson = null;
        } else {
          _tmpLatestJson = _cursor.getString(_cursorIndexOfLatest);
        }
        final List _tmpLatest;
        _tmpLatest = converter.toUpdates(_tmpLatestJson);
        final String _tmpOldJson;
        if (_cursor.isNull(_cursorIndexOfOld)) {
          _tmpOldJson = null;
        } else {
          _tmpOldJson = _cursor.getString(_cursorIndexOfOld);
        }
        final List _tmpOld;
        _tmpOld = converter.toUpdates(_tmpOldJson);
        _result = new UpdatesDbModel(_tmpStudentId,_tmpLatest,_tmpOld);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the read, unlike the one held by loadUpdates.
      _statement.release();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      // The shared statement is held for the whole transaction and released only after the
      // transaction ends.
      database.beginTransaction();
      try {
        // Removes the updates of every student.
        _stmt.executeUpdateDelete();
        // Marks the delete to commit when endTransaction runs.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
