/*
 * Backs the `user_subgroup` Room table, which holds a subgroup id, a group name and a user list
 * packed into one text column by the shared converter. The constructor prepares a compiled INSERT
 * OR REPLACE and a compiled DELETE against the given database. clear runs that DELETE inside a
 * transaction, removing every row, and returns the shared statement in a finally block.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.UsersConverter;
import app.db.model.UserSubGroupDbModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSubgroupDaoImpl implements UserSubgroupDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserSubGroupDbModel> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;
  public final UsersConverter converter = new UsersConverter();

  public UserSubgroupDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserSubGroupDbModel>(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is id_subgroup, 2 is nameGroup and 3 the encoded users; a row clashing on
        // a key or unique constraint is replaced.
        return "INSERT OR REPLACE INTO `user_subgroup` (`id_subgroup`,`nameGroup`,`users`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSubGroupDbModel value) {
        if (value.getIdSubGroup() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdSubGroup());
        }
        if (value.getNameGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameGroup());
        }
        // The users list is stored as one text column; a null from the converter is stored as
        // NULL.
        final String _tmp = converter.fromUsers(value.getUsers());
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
        final String _query = "DELETE FROM user_subgroup";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The borrowed statement must go back in the outer finally so the next clear can reuse it.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      // Without setTransactionSuccessful, endTransaction rolls the delete back.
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
