/*
 * Stores messages in the Room table message and reads them back as MessageDbModel objects, either
 * all messages of one folder or one message by id. The insert adapter flattens a message into
 * sixteen columns. The sender's six fields get their own columns, the recipient and file lists go
 * through UsersConverter and FilesConverter, the date becomes a long, the two flags become 0 or 1,
 * and the folder type is stored by its enum name. getItems, observeProfile and getProfile undo
 * that mapping column by column in the same way, so any change to the columns must be made in the
 * adapter and in all three readers. Writes run in transactions on the calling thread, while
 * observeProfile defers its read to an RxJava Single.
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

import app.converter.FilesConverter;
import app.converter.UsersConverter;
import app.db.model.MessageDbModel;
import app.db.model.UserDbModel;
import message.MessageFolderType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDaoImpl implements UserProfileDao {
  // The database that owns the transactions wrapping insert, insertAll and clear.
  public final RoomDatabase database;

  // Prepared INSERT OR REPLACE shared by insert and insertAll; the adapter binds all sixteen
  // placeholders for each message.
  public final EntityInsertionAdapter<MessageDbModel> insertAdapter;

  // Shared DELETE statement, used only by clear.
  public final SharedSQLiteStatement deleteAdapter;
  // These converters encode usersTo and filesAndResources when writing and decode them in every
  // reader.
  public final UsersConverter usersConverter = new UsersConverter();
  public final FilesConverter filesConverter = new FilesConverter();

  public UserProfileDaoImpl(final RoomDatabase database) {
    this.database = database;
    // createQuery supplies the SQL once, and bind is called for each message with placeholders
    // numbered 1 to 16 in column order.
    this.insertAdapter = new EntityInsertionAdapter<MessageDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a stored message with the same id.
        return "INSERT OR REPLACE INTO `message` (`messageId`,`subject`,`text`,`shortText`,`date`,`user_id`,`firstName`,`lastName`,`middleName`,`search`,`info`,`usersTo`,`isRead`,`hasFilesOrResources`,`messageFolderType`,`filesAndResources`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageDbModel value) {
        // messageId takes placeholder 1, and a null id is bound as SQL NULL.
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getShortText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortText());
        }
        // Dates are stored as milliseconds since the epoch.
        final Long _tmpDate = value.getDate() == null ? null : value.getDate().getTime();
        // A null date stays NULL. Example: a Date 1000 ms after the epoch is stored as 1000 and
        // read back as new Date(1000).
        if (_tmpDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDate);
        }
        // The sender object is read once, and its six fields are spread over placeholders 6 to 11.
        final UserDbModel _tmpUserFrom = value.getUserFrom();
        // A missing userFrom stores NULL in each of its columns.
        if (_tmpUserFrom != null) {
          if (_tmpUserFrom.getUserId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpUserFrom.getUserId());
          }
          if (_tmpUserFrom.getFirstName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUserFrom.getFirstName());
          }
          if (_tmpUserFrom.getLastName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUserFrom.getLastName());
          }
          if (_tmpUserFrom.getMiddleName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUserFrom.getMiddleName());
          }
          if (_tmpUserFrom.getSearch() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUserFrom.getSearch());
          }
          if (_tmpUserFrom.getInfo() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUserFrom.getInfo());
          }
        } else {
          // All six sender columns are bound as NULL, which is the exact state the readers treat
          // as having no sender.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // The recipient list is encoded by UsersConverter, and a null result is stored as SQL NULL
        // in placeholder 12.
        final String _tmpUsersTo = usersConverter.fromUsers(value.getUsersTo());
        if (_tmpUsersTo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpUsersTo);
        }
        // The flags are stored as 1 for true and 0 for false, and the readers treat any nonzero
        // value as true.
        final int _tmpIsRead = value.isRead() ? 1 : 0;
        stmt.bindLong(13, _tmpIsRead);
        // hasFilesOrResources follows the same 1-or-0 rule. The folder type bound next must be
        // non-null, because name() is called on it without a check.
        final int _tmpHasFilesOrResources = value.getHasFilesOrResources() ? 1 : 0;
        stmt.bindLong(14, _tmpHasFilesOrResources);
        // The enum is stored by its constant name.
        stmt.bindString(15, value.getMessageFolderType().name());
        // Files and resources go to placeholder 16 through FilesConverter, and a null result is
        // stored as NULL.
        final String _tmpFilesAndResources = filesConverter.fromFiles(value.getFilesAndResources());
        if (_tmpFilesAndResources == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpFilesAndResources);
        }
      }
    };
    // Only the SQL text is given here; SharedSQLiteStatement compiles it for reuse by clear.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<MessageDbModel> items) {
    database.assertNotSuspendingTransaction();
    // All messages of the list go in one transaction.
    database.beginTransaction();
    try {
      // Every message in the list is bound and inserted in list order. A message whose id is
      // already stored, or repeated later in the list, is replaced by the later one.
      insertAdapter.insert(items);
      // If any insert throws, this call is skipped and the whole batch is rolled back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final MessageDbModel item) {
    database.assertNotSuspendingTransaction();
    // A message with a known id replaces the stored one.
    database.beginTransaction();
    try {
      // One message runs in one transaction, so a failure leaves the table unchanged.
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<MessageDbModel> getItems(final MessageFolderType messageFolderType_id) {
    // The messages of one folder, read on the calling thread.
    final String _sql = "SELECT * FROM message WHERE messageFolderType = ?";
    // The query takes one argument, the folder type's constant name, matching how bind stores that
    // column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folder type binds NULL, and messageFolderType = NULL matches no row, so the result is
    // an empty list.
    if (messageFolderType_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageFolderType_id.name());
    }
    database.assertNotSuspendingTransaction();
    // The read runs at once on the calling thread, and the cursor and query are freed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // All sixteen column indexes are resolved by name before the loop, and a missing column
      // throws here.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfMessageFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolderType");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      // The list is presized to the row count and filled in cursor order, since no ORDER BY is
      // given.
      final List<MessageDbModel> _result = new ArrayList<MessageDbModel>(_cursor.getCount());
      // Each pass of the loop builds one MessageDbModel from the current row.
      while(_cursor.moveToNext()) {
        final MessageDbModel _item;
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpShortText;
        if (_cursor.isNull(_cursorIndexOfShortText)) {
          _tmpShortText = null;
        } else {
          _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        }
        final Date _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          // The stored long is turned back into a Date, and NULL gives a null date.
          _tmpDate = new Date(_cursor.getLong(_cursorIndexOfDate));
        }
        final UserDbModel _tmpUserFrom;
        // userFrom is null only when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfUser_id) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
          // A single non-NULL sender column is enough to build a UserDbModel. Example: if only
          // firstName is set, the sender's other five fields are null.
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUser_id)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUser_id);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpMiddleName;
          if (_cursor.isNull(_cursorIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
          }
          final String _tmpSearch;
          if (_cursor.isNull(_cursorIndexOfSearch)) {
            _tmpSearch = null;
          } else {
            _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
          }
          final String _tmpInfo;
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
          }
          // The sender fields are passed in the order user_id, firstName, lastName, middleName,
          // search, info, the same columns bind writes them to.
          _tmpUserFrom = new UserDbModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
        } else {
          _tmpUserFrom = null;
        }
        final String _tmpUsersToJson;
        if (_cursor.isNull(_cursorIndexOfUsersTo)) {
          _tmpUsersToJson = null;
        } else {
          _tmpUsersToJson = _cursor.getString(_cursorIndexOfUsersTo);
        }
        final List _tmpUsersTo;
        // The recipient string, NULL included, is handed to UsersConverter, so the converter's
        // handling of null decides the list.
        _tmpUsersTo = usersConverter.toUsers(_tmpUsersToJson);
        final boolean _tmpIsRead;
        final int _tmpIsReadInt;
        _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero int reads as true, matching the 1 written for true.
        _tmpIsRead = _tmpIsReadInt != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmpHasFilesOrResourcesInt;
        _tmpHasFilesOrResourcesInt = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmpHasFilesOrResourcesInt != 0;
        final MessageFolderType _tmpMessageFolderType;
        // valueOf needs a constant with the stored name. An unknown name throws
        // IllegalArgumentException, and a NULL column gives a null string that makes valueOf throw
        // NullPointerException; either way the whole read fails.
        _tmpMessageFolderType = MessageFolderType.valueOf(_cursor.getString(_cursorIndexOfMessageFolderType));
        final String _tmpFilesAndResourcesJson;
        if (_cursor.isNull(_cursorIndexOfFilesAndResources)) {
          _tmpFilesAndResourcesJson = null;
        } else {
          _tmpFilesAndResourcesJson = _cursor.getString(_cursorIndexOfFilesAndResources);
        }
        final List _tmpFilesAndResources;
        // FilesConverter decodes the file list the same way the recipients were decoded.
        _tmpFilesAndResources = filesConverter.toFiles(_tmpFilesAndResourcesJson);
        // Eleven fields are passed, with the six sender columns folded into the single userFrom
        // value.
        _item = new MessageDbModel(_tmpMessageId,_tmpSubject,_tmpText,_tmpShortText,_tmpDate,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpMessageFolderType,_tmpFilesAndResources);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, so both are freed even when a row fails
      // to decode.
      _statement.release();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      // The transaction starts after the statement is taken, so the outer finally releases it even
      // if beginTransaction throws.
      database.beginTransaction();
      try {
        // Removes the messages of every folder.
        _stmt.executeUpdateDelete();
        // Commits the delete when endTransaction runs.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public Single<MessageDbModel> observeProfile(final String userId) {
    // One message by its id; a missing row fails the Single.
    final String _sql = "SELECT * FROM message WHERE messageId = ?";
    // userId is bound as the messageId value when observeProfile is called, and every subscription
    // reuses that binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which equals no messageId, so the Single fails with
    // EmptyResultSetException.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new Callable<MessageDbModel>() {
      @Override
      public MessageDbModel call() throws Exception {
        // The read happens inside the callable, each time the Single is subscribed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
          final int _cursorIndexOfMessageFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolderType");
          final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
          final MessageDbModel _result;
          // moveToFirst reads at most one row, and the decoding below matches getItems for a
          // single message.
          if (_cursor.moveToFirst()) {
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpShortText;
            if (_cursor.isNull(_cursorIndexOfShortText)) {
              _tmpShortText = null;
            } else {
              _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
            }
            final Date _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = new Date(_cursor.getLong(_cursorIndexOfDate));
            }
            final UserDbModel _tmpUserFrom;
            // userFrom is null only when all of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfUser_id) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
              // As in getItems, a sender is built when any of its six columns is non-NULL.
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUser_id)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUser_id);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              }
              final String _tmpSearch;
              if (_cursor.isNull(_cursorIndexOfSearch)) {
                _tmpSearch = null;
              } else {
                _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
              }
              final String _tmpInfo;
              if (_cursor.isNull(_cursorIndexOfInfo)) {
                _tmpInfo = null;
              } else {
                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
              }
              _tmpUserFrom = new UserDbModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
            } else {
              _tmpUserFrom = null;
            }
            final String _tmpUsersToJson;
            if (_cursor.isNull(_cursorIndexOfUsersTo)) {
              _tmpUsersToJson = null;
            } else {
              _tmpUsersToJson = _cursor.getString(_cursorIndexOfUsersTo);
            }
            final List _tmpUsersTo;
            _tmpUsersTo = usersConverter.toUsers(_tmpUsersToJson);
            final boolean _tmpIsRead;
            final int _tmpIsReadInt;
            _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmpIsReadInt != 0;
            final boolean _tmpHasFilesOrResources;
            final int _tmpHasFilesOrResourcesInt;
            _tmpHasFilesOrResourcesInt = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
            _tmpHasFilesOrResources = _tmpHasFilesOrResourcesInt != 0;
            final MessageFolderType _tmpMessageFolderType;
            // An unknown or NULL folder name makes valueOf throw, and the Single then fails with
            // that exception instead of emitting.
            _tmpMessageFolderType = MessageFolderType.valueOf(_cursor.getString(_cursorIndexOfMessageFolderType));
            final String _tmpFilesAndResourcesJson;
            if (_cursor.isNull(_cursorIndexOfFilesAndResources)) {
              _tmpFilesAndResourcesJson = null;
            } else {
              _tmpFilesAndResourcesJson = _cursor.getString(_cursorIndexOfFilesAndResources);
            }
            final List _tmpFilesAndResources;
            _tmpFilesAndResources = filesConverter.toFiles(_tmpFilesAndResourcesJson);
            _result = new MessageDbModel(_tmpMessageId,_tmpSubject,_tmpText,_tmpShortText,_tmpDate,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpMessageFolderType,_tmpFilesAndResources);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null, so a missing row is reported as an error.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query is kept for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public MessageDbModel getProfile(final String userId) {
    // One message by its id, or null.
    final String _sql = "SELECT * FROM message WHERE messageId = ?";
    // This is the same query as observeProfile, but it is read at once on the calling thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL and yields null, because no row's messageId equals NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfMessageFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolderType");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      final MessageDbModel _result;
      // An empty cursor gives null, and a found row is decoded exactly as in getItems.
      if (_cursor.moveToFirst()) {
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpShortText;
        if (_cursor.isNull(_cursorIndexOfShortText)) {
          _tmpShortText = null;
        } else {
          _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
        }
        final Date _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = new Date(_cursor.getLong(_cursorIndexOfDate));
        }
        final UserDbModel _tmpUserFrom;
        // userFrom is null only when all of its columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfUser_id) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfSearch) && _cursor.isNull(_cursorIndexOfInfo))) {
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUser_id)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUser_id);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpMiddleName;
          if (_cursor.isNull(_cursorIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
          }
          final String _tmpSearch;
          if (_cursor.isNull(_cursorIndexOfSearch)) {
            _tmpSearch = null;
          } else {
            _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
          }
          final String _tmpInfo;
          if (_cursor.isNull(_cursorIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
          }
          _tmpUserFrom = new UserDbModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
        } else {
          _tmpUserFrom = null;
        }
        final String _tmpUsersToJson;
        if (_cursor.isNull(_cursorIndexOfUsersTo)) {
          _tmpUsersToJson = null;
        } else {
          _tmpUsersToJson = _cursor.getString(_cursorIndexOfUsersTo);
        }
        final List _tmpUsersTo;
        _tmpUsersTo = usersConverter.toUsers(_tmpUsersToJson);
        final boolean _tmpIsRead;
        final int _tmpIsReadInt;
        _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmpIsReadInt != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmpHasFilesOrResourcesInt;
        _tmpHasFilesOrResourcesInt = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmpHasFilesOrResourcesInt != 0;
        final MessageFolderType _tmpMessageFolderType;
        _tmpMessageFolderType = MessageFolderType.valueOf(_cursor.getString(_cursorIndexOfMessageFolderType));
        final String _tmpFilesAndResourcesJson;
        if (_cursor.isNull(_cursorIndexOfFilesAndResources)) {
          _tmpFilesAndResourcesJson = null;
        } else {
          _tmpFilesAndResourcesJson = _cursor.getString(_cursorIndexOfFilesAndResources);
        }
        final List _tmpFilesAndResources;
        _tmpFilesAndResources = filesConverter.toFiles(_tmpFilesAndResourcesJson);
        _result = new MessageDbModel(_tmpMessageId,_tmpSubject,_tmpText,_tmpShortText,_tmpDate,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpMessageFolderType,_tmpFilesAndResources);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the read, unlike the one held by observeProfile.
      _statement.release();
    }
  }
}
