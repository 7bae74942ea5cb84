/*
 * Stores markers in the Room table `markers` and reads them back by student. insertAll binds
 * studentId, date and one item object per model inside one transaction, with the item encoded into
 * a single text column by the shared converter. getMarkers returns a Single that runs a SELECT by
 * studentId when subscribed and decodes each item back into an object. clear deletes all rows
 * through a reused DELETE statement.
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

import app.converter.MarkersItemConverter;

import com.tornetra.data.database.model.MarkersDbModel;
import com.tornetra.data.database.model.MarkersItemDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarkersDaoImpl implements MarkersDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<MarkersDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;
  // Turns one item object into text on insert and back on read; both directions must use the same
  // format.
  public final MarkersItemConverter converter = new MarkersItemConverter();

  public MarkersDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<MarkersDbModel>(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is studentId, 2 is date and 3 is the encoded item; a row clashing on a key
        // or unique constraint is replaced.
        return "INSERT OR REPLACE INTO `markers` (`studentId`,`date`,`item`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarkersDbModel value) {
        if (value.getStudentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStudentId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // Unlike the list-valued tables, the column holds one encoded object; a null from the
        // converter is stored as NULL.
        final String _tmp = converter.fromItem(value.getItem());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM markers";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<MarkersDbModel> model) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // The batch shares one transaction, so an exception in any insert rolls back all of it.
    try {
      insertAdapter.insert(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single getMarkers(final String studentId) {
    // The query runs only when the returned Single is subscribed, not when getMarkers is called.
    final String _sql = "SELECT * FROM markers WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null studentId binds NULL, which `=` never matches in SQL, so the result is an empty list.
    if (studentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, studentId);
    }
    return RxRoom.createSingle(new Callable<List<MarkersDbModel>>() {
      @Override
      public List<MarkersDbModel> call() {
        // false skips the sorting cursor wrapper and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "item");
          // No matching rows gives an empty list, not an error.
          final List<MarkersDbModel> _result = new ArrayList<MarkersDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarkersDbModel _item;
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final MarkersItemDbModel _tmpItem;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItem);
            }
            // toItem receives null when the column is NULL.
            _tmpItem = converter.toItem(_tmp);
            _item = new MarkersDbModel(_tmpStudentId,_tmpDate,_tmpItem);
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
