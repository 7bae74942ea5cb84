/*
 * Keeps the student table in step with lists of students through Room. saveAll writes a list in
 * one transaction with a shared INSERT OR REPLACE, and clear deletes every row with a shared
 * DELETE. findById reads at most one row on the calling thread. getAll and observeAll run the same
 * query and mapping, and each returns a Flowable. Room reruns that query when the Flowable is
 * subscribed and again whenever the student table is invalidated, so a saveAll or clear through
 * this DAO leads to a fresh emission of the whole list.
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

import app.db.model.StudentDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentDaoImpl implements StudentDao {
  // Runs every statement, owns the transactions of saveAll and clear, and is what the Flowables
  // watch for changes to student.
  public final RoomDatabase database;

  // Compiled once and reused for every student that saveAll writes.
  public final EntityInsertionAdapter<StudentDbModel> insertAdapter;

  // Shared DELETE statement. Every clear call acquires it and releases it.
  public final SharedSQLiteStatement deleteAdapter;

  public StudentDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<StudentDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a stored student with the same id.
        return "INSERT OR REPLACE INTO `student` (`id`,`fullName`,`lastName`,`firstName`,`studentClass`,`gender`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery: 1 is id through 6 is gender. A
      // null field binds SQL NULL. Adding or reordering a column means changing both.
      @Override
      public void bind(SupportSQLiteStatement stmt, StudentDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getStudentClass() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentClass());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM student";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveAll(final List<StudentDbModel> items) {
    // Room's guard against this blocking write running from a context tied to a suspending
    // transaction the thread is not in.
    database.assertNotSuspendingTransaction();
    // The whole list is written in one transaction; a student with a known id replaces the stored row.
    database.beginTransaction();
    try {
      // Runs the insert once per student. An empty list writes nothing. If any student fails,
      // setTransactionSuccessful is skipped and endTransaction rolls back the students already
      // written in this call.
      insertAdapter.insert(items);
      // Committing is what invalidates the student table, so open getAll and observeAll Flowables
      // emit again.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public StudentDbModel findById(final String id) {
    // Returns null when no student has this id.
    final String _sql = "SELECT * FROM student WHERE id = ? LIMIT 1";
    // Pooled query with one argument slot, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row in SQL, so the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the order of SELECT * does not matter. A missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "studentClass");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final StudentDbModel _result;
      // LIMIT 1 leaves at most one row, so only moveToFirst is needed. An empty cursor gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpStudentClass;
        if (_cursor.isNull(_cursorIndexOfStudentClass)) {
          _tmpStudentClass = null;
        } else {
          _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result = new StudentDbModel(_tmpId,_tmpFullName,_tmpLastName,_tmpFirstName,_tmpStudentClass,_tmpGender);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed, then the query is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<StudentDbModel>> getAll() {
    // Every student, emitted again after each change to the table.
    final String _sql = "SELECT * FROM student";
    // No arguments to bind. The statement lives as long as the returned Flowable's callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again after every write to student.
    return RxRoom.createFlowable(database, false, new String[]{"student"}, new Callable<List<StudentDbModel>>() {
      @Override
      public List<StudentDbModel> call() throws Exception {
        // A new cursor is opened on every run, over the same statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "studentClass");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          // Sized to the current row count. An empty table emits an empty list.
          final List<StudentDbModel> _result = new ArrayList<StudentDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StudentDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpStudentClass;
            if (_cursor.isNull(_cursorIndexOfStudentClass)) {
              _tmpStudentClass = null;
            } else {
              _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item = new StudentDbModel(_tmpId,_tmpFullName,_tmpLastName,_tmpFirstName,_tmpStudentClass,_tmpGender);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must stay usable for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the garbage collector reclaims this callable, returning the query to Room's
        // pool.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<StudentDbModel>> observeAll() {
    // Every student, emitted again after each change to the table.
    final String _sql = "SELECT * FROM student";
    // Same query, watched table and mapping as getAll. Each call acquires its own statement, so
    // Flowables from the two methods share no state.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again after every write to student.
    return RxRoom.createFlowable(database, false, new String[]{"student"}, new Callable<List<StudentDbModel>>() {
      @Override
      public List<StudentDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "studentClass");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          // Sized to the current row count, so an empty table emits an empty list.
          final List<StudentDbModel> _result = new ArrayList<StudentDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StudentDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpStudentClass;
            if (_cursor.isNull(_cursorIndexOfStudentClass)) {
              _tmpStudentClass = null;
            } else {
              _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item = new StudentDbModel(_tmpId,_tmpFullName,_tmpLastName,_tmpFirstName,_tmpStudentClass,_tmpGender);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor. The statement is reused by the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to the pool once this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    // Same guard as saveAll, before the blocking delete.
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      // Begun inside the outer try, so the shared statement is released even if beginTransaction
      // throws.
      database.beginTransaction();
      try {
        // Removes every student.
        _stmt.executeUpdateDelete();
        // Skipped when the delete throws, so endTransaction rolls back and every student stays. A
        // successful commit makes open Flowables emit an empty list.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
