/*
 * Keeps the stored profile of a user in the profileUserInfo table through Room. The constructor
 * builds two reusable statements: an INSERT OR REPLACE whose nine placeholders are filled from the
 * model's getters, and a DELETE of the whole table. saveProfileUserInfo and clear each run one of
 * these inside their own transaction. getProfileUserInfo builds its query on each call, maps the
 * first matching row back into a model, and releases the cursor and query before it returns. The
 * marks map travels as one string column, turned into text by converter on write and turned back
 * on read.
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

import app.converter.ProfileMarksConverter;
import app.db.model.ProfileUserInfoDbModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileUserInfoDaoImpl implements ProfileUserInfoDao {
  // Runs every statement here and owns the transactions that saveProfileUserInfo and clear begin
  // and end.
  public final RoomDatabase database;

  // Built once, so Room can reuse its compiled INSERT for every saveProfileUserInfo call instead
  // of compiling it each time.
  public final EntityInsertionAdapter<ProfileUserInfoDbModel> insertAdapter;

  // A single DELETE statement shared across clear calls; each use must acquire it and then release
  // it.
  public final SharedSQLiteStatement deleteAdapter;
  // Shared by the insert binding and by getProfileUserInfo, so the marks column is written and
  // read back with the same conversion.
  public final ProfileMarksConverter converter = new ProfileMarksConverter();

  public ProfileUserInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ProfileUserInfoDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites the stored row of the same user.
        return "INSERT OR REPLACE INTO `profileUserInfo` (`userID`,`userName`,`email`,`className`,`schoolName`,`teacher`,`insuranceNumber`,`gender`,`marks`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery: 1 is userID and 9 is marks.
      // Adding or reordering a column means changing both places. A null field binds SQL NULL
      // instead of passing null to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileUserInfoDbModel value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassName());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSchoolName());
        }
        if (value.getTeacher() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeacher());
        }
        if (value.getInsuranceNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsuranceNumber());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        // The marks map is stored as one string. If the converter returns null, the column gets
        // NULL.
        final String _tmpMarks = converter.fromMarks(value.getMarks());
        if (_tmpMarks == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpMarks);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profileUserInfo";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveProfileUserInfo(final ProfileUserInfoDbModel item) {
    // Room's guard against running this blocking write from a context tied to a suspending
    // transaction that the calling thread is not part of.
    database.assertNotSuspendingTransaction();
    // The row of a user replaces the stored one.
    database.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back, so no partly written row is kept.
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ProfileUserInfoDbModel getProfileUserInfo(final String userId) {
    // Returns null when nothing is stored for this user.
    final String _sql = "SELECT * FROM profileUserInfo WHERE userID = ?";
    // Taken from Room's pool with one argument slot. It must go back through release, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL userID = NULL matches no row, so a null id always yields
    // null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    // Reads the cursor directly (no copy, no cancellation signal), so the cursor must stay open
    // until mapping ends.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws instead of reading the wrong one.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
      final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
      final int _cursorIndexOfInsuranceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceNumber");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "marks");
      final ProfileUserInfoDbModel _result;
      // Only the first row is mapped. The query has no LIMIT, so any further rows with the same id
      // are left unread.
      if (_cursor.moveToFirst()) {
        final String _tmpUserID;
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          _tmpUserID = null;
        } else {
          _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        final String _tmpSchoolName;
        if (_cursor.isNull(_cursorIndexOfSchoolName)) {
          _tmpSchoolName = null;
        } else {
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        }
        final String _tmpTeacher;
        if (_cursor.isNull(_cursorIndexOfTeacher)) {
          _tmpTeacher = null;
        } else {
          _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
        }
        final String _tmpInsuranceNumber;
        if (_cursor.isNull(_cursorIndexOfInsuranceNumber)) {
          _tmpInsuranceNumber = null;
        } else {
          _tmpInsuranceNumber = _cursor.getString(_cursorIndexOfInsuranceNumber);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpMarksJson;
        if (_cursor.isNull(_cursorIndexOfMarks)) {
          _tmpMarksJson = null;
        } else {
          _tmpMarksJson = _cursor.getString(_cursorIndexOfMarks);
        }
        final Map _tmpMarks;
        // Called even when the column was NULL; the converter decides what a null string becomes
        // in the model.
        _tmpMarks = converter.toMarks(_tmpMarksJson);
        _result = new ProfileUserInfoDbModel(_tmpUserID,_tmpUserName,_tmpEmail,_tmpClassName,_tmpSchoolName,_tmpTeacher,_tmpInsuranceNumber,_tmpGender,_tmpMarks);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed first, and then the query goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    // Same guard as in saveProfileUserInfo, for the blocking delete.
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      // The transaction starts inside the outer try, so the shared statement is released even if
      // beginning the transaction throws.
      database.beginTransaction();
      try {
        // Removes the profile information of every user.
        _stmt.executeUpdateDelete();
        // Skipped when the delete throws. endTransaction then rolls back, and no row is removed.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
