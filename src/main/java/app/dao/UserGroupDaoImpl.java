/*
 * Persists receiver groups in the Room table user_group. Each row holds the group's id_group and
 * key, plus its users and subgroups flattened to strings by UsersConverter and SubgroupsConverter.
 * saveAll writes a whole list under one transaction with INSERT OR REPLACE. getAll returns every
 * row, decoded back through the same converters inside an RxJava Single. clear deletes all rows.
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

import app.converter.SubgroupsConverter;
import app.converter.UsersConverter;
import app.db.model.UserGroupDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserGroupDaoImpl implements UserGroupDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserGroupDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;
  // The converters are kept as fields, so bind and the reader in getAll encode and decode with the
  // same instances.
  public final UsersConverter usersConverter = new UsersConverter();
  public final SubgroupsConverter subgroupsConverter = new SubgroupsConverter();

  public UserGroupDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserGroupDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a stored group with the same id.
        return "INSERT OR REPLACE INTO `user_group` (`id_group`,`key`,`users`,`subgroups`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGroupDbModel value) {
        // getNameGroup fills the id_group column, and getAll reads that column back into the same
        // field.
        if (value.getNameGroup() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNameGroup());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        // Users and subgroups are stored as converted strings, and a null converted value is bound
        // as SQL NULL.
        final String _tmpUsers = usersConverter.fromUsers(value.getUsers());
        if (_tmpUsers == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpUsers);
        }
        final String _tmpSubgroups = subgroupsConverter.fromSubgroups(value.getSubgroups());
        if (_tmpSubgroups == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpSubgroups);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_group";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveAll(final List<UserGroupDbModel> items) {
    database.assertNotSuspendingTransaction();
    // All groups of the list go in one transaction.
    database.beginTransaction();
    try {
      // Items are inserted in list order, so if two share an id_group the later one replaces the
      // earlier. An empty list writes no row.
      insertAdapter.insert(items);
      // If any item throws, this call is skipped and endTransaction rolls back every group in the
      // list.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<UserGroupDbModel>> getAll() {
    // No rows give an empty list, not an error.
    final String _sql = "SELECT * FROM user_group";
    // The query takes no arguments and is held until the callable is finalized, so each
    // subscription can run it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserGroupDbModel>>() {
      @Override
      public List<UserGroupDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId_group = CursorUtil.getColumnIndexOrThrow(_cursor, "id_group");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfSubgroups = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroups");
          // The list is sized from the row count. There is no ORDER BY, so rows come in whatever
          // order SQLite returns them.
          final List<UserGroupDbModel> _result = new ArrayList<UserGroupDbModel>(_cursor.getCount());
          // Each row becomes one UserGroupDbModel: NULL text columns are kept as null, then the
          // two list columns are decoded.
          while(_cursor.moveToNext()) {
            final UserGroupDbModel _item;
            final String _tmpNameGroup;
            if (_cursor.isNull(_cursorIndexOfId_group)) {
              _tmpNameGroup = null;
            } else {
              _tmpNameGroup = _cursor.getString(_cursorIndexOfId_group);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpUsersJson;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmpUsersJson = null;
            } else {
              _tmpUsersJson = _cursor.getString(_cursorIndexOfUsers);
            }
            final List _tmpUsers;
            _tmpUsers = usersConverter.toUsers(_tmpUsersJson);
            final String _tmpSubgroupsJson;
            if (_cursor.isNull(_cursorIndexOfSubgroups)) {
              _tmpSubgroupsJson = null;
            } else {
              _tmpSubgroupsJson = _cursor.getString(_cursorIndexOfSubgroups);
            }
            final List _tmpSubgroups;
            _tmpSubgroups = subgroupsConverter.toSubgroups(_tmpSubgroupsJson);
            _item = new UserGroupDbModel(_tmpNameGroup,_tmpKey,_tmpUsers,_tmpSubgroups);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the query itself is released only in finalize.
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
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes every group.
        _stmt.executeUpdateDelete();
        // Without this call endTransaction would roll the delete back.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
