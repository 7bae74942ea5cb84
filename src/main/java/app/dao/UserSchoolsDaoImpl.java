/*
 * Holds a user's school list in the Room table `user_schools`, packed into one text column by the
 * shared converter. insert writes one model in a transaction through a compiled INSERT OR REPLACE.
 * getSchools returns a Single that reads only the first row of the table, whatever its userID, and
 * fails with EmptyResultSetException when the table is empty. clear deletes all rows through a
 * reused DELETE statement.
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

import app.converter.SchoolsConverter;
import app.db.model.UserSchoolsDbModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSchoolsDaoImpl implements UserSchoolsDao {
    public final RoomDatabase database;
    // Compiles the INSERT once and reuses it for every insert call.
    public final EntityInsertionAdapter<UserSchoolsDbModel> insertAdapter;
    public final SharedSQLiteStatement deleteAdapter;
    // Encodes the schools list on insert and decodes it on read; both sides must use the same
    // format.
    public final SchoolsConverter converter = new SchoolsConverter();

    public UserSchoolsDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<UserSchoolsDbModel>(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is userID and 2 the encoded schools; a row clashing on a key or
                // unique constraint is overwritten.
                return "INSERT OR REPLACE INTO `user_schools` (`userID`,`schools`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserSchoolsDbModel value) {
                if (value.getUserID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserID());
                }
                // A null from the converter is stored as SQL NULL.
                final String _tmp = converter.fromSchools(value.getSchools());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_schools";
                return _query;
            }
        };
    }

    // This DAO needs no type converters supplied from outside.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final UserSchoolsDbModel model) {
        database.assertNotSuspendingTransaction();
        // Even a single insert runs in a transaction; without setTransactionSuccessful,
        // endTransaction rolls it back.
        database.beginTransaction();
        try {
            insertAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single getSchools() {
        // No filter, so with several rows stored the one returned is whichever SQLite yields
        // first; the query runs only when the Single is subscribed.
        final String _sql = "SELECT * FROM user_schools LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable() {
            @Override
            public UserSchoolsDbModel call() {
                // false skips the sorting cursor wrapper and null means no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so the SELECT * order does not matter; a missing
                    // column throws.
                    final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
                    final int _cursorIndexOfSchools = CursorUtil.getColumnIndexOrThrow(_cursor, "schools");
                    final UserSchoolsDbModel _result;
                    // moveToFirst is false on an empty table, which leaves the result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserID;
                        if (_cursor.isNull(_cursorIndexOfUserID)) {
                            _tmpUserID = null;
                        } else {
                            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSchools)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSchools);
                        }
                        final List _tmpSchools;
                        // toSchools receives null when the column is NULL.
                        _tmpSchools = converter.toSchools(_tmp);
                        _result = new UserSchoolsDbModel(_tmpUserID, _tmpSchools);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // An empty table is reported as an error on the Single rather than as a
                        // null value, so subscribers must handle EmptyResultSetException.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed on the throw path too.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The borrowed statement is returned in the outer finally even if the delete or commit
        // fails.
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
