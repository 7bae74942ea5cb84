/*
 * Caches announcements in the announcement table through Room and maps rows back to
 * AnnouncementDbModel. Writes go through insertAdapter, which flattens the sender into six
 * columns, stores the two booleans as 1 or 0 and the file list as JSON via filesConverter. The
 * three readers undo each of these steps the same way, column by column. findById and getAll run
 * on the calling thread. getById defers its query to each subscription of the returned Single.
 * clear empties the whole table in one transaction.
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
import app.db.model.AnnouncementDbModel;
import app.db.model.UserDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDaoImpl implements AnnouncementDao {
  // The database every statement runs on; insert, insertAll, findById, getAll and clear each first
  // assert that no suspending transaction is active.
  public final RoomDatabase database;

  // Binds one AnnouncementDbModel to the sixteen placeholders of the REPLACE statement; insert and
  // insertAll both use it.
  public final EntityInsertionAdapter<AnnouncementDbModel> insertAdapter;

  // The table-wide DELETE used by clear; clear acquires it and must release it afterwards.
  public final SharedSQLiteStatement deleteAdapter;
  // Converts filesAndResources between a list and JSON text in bind and on every read path, so the
  // stored format and the read format always match.
  public final FilesConverter filesConverter = new FilesConverter();

  // Only prepares the insert and delete statements; nothing touches the database until a method is
  // called.
  public AnnouncementDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AnnouncementDbModel>(database) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a stored announcement with the same id.
        return "INSERT OR REPLACE INTO `announcement` (`announcementId`,`subject`,`text`,`shortText`,`dateTo`,`dateFrom`,`user_id`,`firstName`,`lastName`,`middleName`,`search`,`info`,`usersTo`,`isRead`,`hasFilesOrResources`,`filesAndResources`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnnouncementDbModel value) {
        // Columns 1 to 4 take the id, subject, text and short text, each bound as NULL when the
        // field is null.
        if (value.getAnnouncementId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnnouncementId());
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
        final Long _tmpDateTo = value.getDateTo() == null ? null : value.getDateTo().getTime();
        if (_tmpDateTo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpDateTo);
        }
        // Dates are stored as milliseconds since the epoch.
        final Long _tmpDateFrom = value.getDateFrom() == null ? null : value.getDateFrom().getTime();
        if (_tmpDateFrom == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpDateFrom);
        }
        // The sender is embedded in this table rather than kept in a separate one: its six fields
        // fill columns 7 to 12 (user_id, firstName, lastName, middleName, search, info), and the
        // readers rebuild it from the same columns.
        final UserDbModel _tmpUserFrom = value.getUserFrom();
        // A missing userFrom stores NULL in each of its columns.
        if (_tmpUserFrom != null) {
          if (_tmpUserFrom.getUserId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUserFrom.getUserId());
          }
          if (_tmpUserFrom.getFirstName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUserFrom.getFirstName());
          }
          if (_tmpUserFrom.getLastName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUserFrom.getLastName());
          }
          if (_tmpUserFrom.getMiddleName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUserFrom.getMiddleName());
          }
          if (_tmpUserFrom.getSearch() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUserFrom.getSearch());
          }
          if (_tmpUserFrom.getInfo() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUserFrom.getInfo());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // usersTo is already a String and is stored as given, without any converter.
        if (value.getUsersTo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUsersTo());
        }
        // SQLite has no boolean type, so isRead and hasFilesOrResources are stored as 1 for true
        // and 0 for false; the readers treat any nonzero value as true.
        final int _tmpIsRead = value.isRead() ? 1 : 0;
        stmt.bindLong(14, _tmpIsRead);
        final int _tmpHasFilesOrResources = value.getHasFilesOrResources() ? 1 : 0;
        stmt.bindLong(15, _tmpHasFilesOrResources);
        // The file list becomes JSON text. A null list gives null and the column stays NULL, while
        // an empty list is stored as an empty JSON array, so the two stay distinct when read back.
        final String _tmpFilesAndResources = filesConverter.fromFiles(value.getFilesAndResources());
        if (_tmpFilesAndResources == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpFilesAndResources);
        }
      }
    };
    // The DELETE has no WHERE clause, so clear always removes every announcement.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM announcement";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the whole list inside one transaction. If any row fails, setTransactionSuccessful is
  // skipped and endTransaction rolls back, so none of the list is kept. Rows are inserted in list
  // order, so under the REPLACE rule a later entry with a clashing key overwrites an earlier one.
  @Override
  public void insertAll(final List<AnnouncementDbModel> items) {
    database.assertNotSuspendingTransaction();
    // All announcements of the list go in one transaction.
    database.beginTransaction();
    try {
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Takes the same path as insertAll for a single item; the transaction means a failure in bind or
  // in the insert leaves the table unchanged.
  @Override
  public void insert(final AnnouncementDbModel item) {
    database.assertNotSuspendingTransaction();
    // An announcement with a known id replaces the stored one.
    database.beginTransaction();
    try {
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Runs on the calling thread and returns the pooled statement in finally, whether or not a row
  // was found.
  @Override
  public AnnouncementDbModel findById(final String id) {
    // Returns null when the announcement is not cached.
    final String _sql = "SELECT * FROM announcement WHERE announcementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because = NULL is never true in SQL, the query then matches no
    // row and the result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any reading, so the column order of
      // SELECT * does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      final AnnouncementDbModel _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpAnnouncementId;
        if (_cursor.isNull(_cursorIndexOfAnnouncementId)) {
          _tmpAnnouncementId = null;
        } else {
          _tmpAnnouncementId = _cursor.getString(_cursorIndexOfAnnouncementId);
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
        // Checking isNull first keeps a NULL date null instead of turning it into a Date built
        // from whatever getLong returns for NULL.
        final Date _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = new Date(_cursor.getLong(_cursorIndexOfDateTo));
        }
        final Date _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = new Date(_cursor.getLong(_cursorIndexOfDateFrom));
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
          // Example: a row with only firstName set still yields a UserDbModel, with user id, last
          // name, middle name, search and info all null.
          _tmpUserFrom = new UserDbModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpSearch,_tmpInfo);
        } else {
          _tmpUserFrom = null;
        }
        final String _tmpUsersTo;
        if (_cursor.isNull(_cursorIndexOfUsersTo)) {
          _tmpUsersTo = null;
        } else {
          _tmpUsersTo = _cursor.getString(_cursorIndexOfUsersTo);
        }
        final boolean _tmpIsRead;
        final int _tmpIsReadInt;
        _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero value reads as true: 1 gives true and 0 gives false.
        _tmpIsRead = _tmpIsReadInt != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmpHasFilesOrResourcesInt;
        _tmpHasFilesOrResourcesInt = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmpHasFilesOrResourcesInt != 0;
        final String _tmpFilesAndResourcesJson;
        if (_cursor.isNull(_cursorIndexOfFilesAndResources)) {
          _tmpFilesAndResourcesJson = null;
        } else {
          _tmpFilesAndResourcesJson = _cursor.getString(_cursorIndexOfFilesAndResources);
        }
        final List _tmpFilesAndResources;
        // toFiles turns NULL back into a null list and JSON text back into FileDbModel entries;
        // text that Gson cannot parse makes it throw out of this read.
        _tmpFilesAndResources = filesConverter.toFiles(_tmpFilesAndResourcesJson);
        // The arguments follow AnnouncementDbModel's constructor order, and must be kept in step
        // if that order changes.
        _result = new AnnouncementDbModel(_tmpAnnouncementId,_tmpSubject,_tmpText,_tmpShortText,_tmpDateTo,_tmpDateFrom,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpFilesAndResources);
      } else {
        // No matching row, so the caller gets null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally prevents either from leaking
      // when a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as findById, applied to every row; an empty table gives an empty
  // list, never null.
  @Override
  public List<AnnouncementDbModel> getAll() {
    // Every cached announcement, read on the calling thread.
    final String _sql = "SELECT * FROM announcement";
    // The statement comes from Room's pool and goes back to it in finally after the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
      final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
      final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
      // The list is sized to the row count up front. Rows come back in whatever order SQLite
      // returns them, because the query has no ORDER BY.
      final List<AnnouncementDbModel> _result = new ArrayList<AnnouncementDbModel>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final AnnouncementDbModel _item;
        final String _tmpAnnouncementId;
        if (_cursor.isNull(_cursorIndexOfAnnouncementId)) {
          _tmpAnnouncementId = null;
        } else {
          _tmpAnnouncementId = _cursor.getString(_cursorIndexOfAnnouncementId);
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
        final Date _tmpDateTo;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmpDateTo = null;
        } else {
          _tmpDateTo = new Date(_cursor.getLong(_cursorIndexOfDateTo));
        }
        final Date _tmpDateFrom;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmpDateFrom = null;
        } else {
          _tmpDateFrom = new Date(_cursor.getLong(_cursorIndexOfDateFrom));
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
        final String _tmpUsersTo;
        if (_cursor.isNull(_cursorIndexOfUsersTo)) {
          _tmpUsersTo = null;
        } else {
          _tmpUsersTo = _cursor.getString(_cursorIndexOfUsersTo);
        }
        final boolean _tmpIsRead;
        final int _tmpIsReadInt;
        _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmpIsReadInt != 0;
        final boolean _tmpHasFilesOrResources;
        final int _tmpHasFilesOrResourcesInt;
        _tmpHasFilesOrResourcesInt = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
        _tmpHasFilesOrResources = _tmpHasFilesOrResourcesInt != 0;
        final String _tmpFilesAndResourcesJson;
        if (_cursor.isNull(_cursorIndexOfFilesAndResources)) {
          _tmpFilesAndResourcesJson = null;
        } else {
          _tmpFilesAndResourcesJson = _cursor.getString(_cursorIndexOfFilesAndResources);
        }
        final List _tmpFilesAndResources;
        // Each row gets its own list from the JSON text, so rows never share a file list.
        _tmpFilesAndResources = filesConverter.toFiles(_tmpFilesAndResourcesJson);
        _item = new AnnouncementDbModel(_tmpAnnouncementId,_tmpSubject,_tmpText,_tmpShortText,_tmpDateTo,_tmpDateFrom,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpFilesAndResources);
        // Rows that fail to convert are not skipped: an exception from any row ends the whole
        // read.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the id when called, but runs the query only when the returned Single is subscribed, on
  // the thread that subscribes.
  @Override
  public Single<AnnouncementDbModel> getById(final String id) {
    // A missing row fails the Single with EmptyResultSetException.
    final String _sql = "SELECT * FROM announcement WHERE announcementId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findById, a null id matches no row, so here the Single fails instead of giving null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Each subscription runs call() again and queries afresh; the Single gives one value per
    // subscription and does not watch the table for later changes.
    return RxRoom.createSingle(new Callable<AnnouncementDbModel>() {
      @Override
      public AnnouncementDbModel call() throws Exception {
        // The cursor is closed after each run, but the bound statement is kept so that later
        // subscriptions can run the same query.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfUser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
          final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfUsersTo = CursorUtil.getColumnIndexOrThrow(_cursor, "usersTo");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfHasFilesOrResources = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFilesOrResources");
          final int _cursorIndexOfFilesAndResources = CursorUtil.getColumnIndexOrThrow(_cursor, "filesAndResources");
          final AnnouncementDbModel _result;
          // Uses the same mapping as findById; only the first row counts.
          if (_cursor.moveToFirst()) {
            final String _tmpAnnouncementId;
            if (_cursor.isNull(_cursorIndexOfAnnouncementId)) {
              _tmpAnnouncementId = null;
            } else {
              _tmpAnnouncementId = _cursor.getString(_cursorIndexOfAnnouncementId);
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
            final Date _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = new Date(_cursor.getLong(_cursorIndexOfDateTo));
            }
            final Date _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = new Date(_cursor.getLong(_cursorIndexOfDateFrom));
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
            final String _tmpUsersTo;
            if (_cursor.isNull(_cursorIndexOfUsersTo)) {
              _tmpUsersTo = null;
            } else {
              _tmpUsersTo = _cursor.getString(_cursorIndexOfUsersTo);
            }
            final boolean _tmpIsRead;
            final int _tmpIsReadInt;
            _tmpIsReadInt = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmpIsReadInt != 0;
            final boolean _tmpHasFilesOrResources;
            final int _tmpHasFilesOrResourcesInt;
            _tmpHasFilesOrResourcesInt = _cursor.getInt(_cursorIndexOfHasFilesOrResources);
            _tmpHasFilesOrResources = _tmpHasFilesOrResourcesInt != 0;
            final String _tmpFilesAndResourcesJson;
            if (_cursor.isNull(_cursorIndexOfFilesAndResources)) {
              _tmpFilesAndResourcesJson = null;
            } else {
              _tmpFilesAndResourcesJson = _cursor.getString(_cursorIndexOfFilesAndResources);
            }
            final List _tmpFilesAndResources;
            _tmpFilesAndResources = filesConverter.toFiles(_tmpFilesAndResourcesJson);
            // The row becomes one AnnouncementDbModel with the same field order as the other
            // readers.
            _result = new AnnouncementDbModel(_tmpAnnouncementId,_tmpSubject,_tmpText,_tmpShortText,_tmpDateTo,_tmpDateFrom,_tmpUserFrom,_tmpUsersTo,_tmpIsRead,_tmpHasFilesOrResources,_tmpFilesAndResources);
          } else {
            _result = null;
          }
          // The exception message carries the SQL text, not the id that was searched for.
          if (_result == null) {
            // A Single cannot emit null, so a missing row is reported as an error.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, because any number of
      // subscriptions may still reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread; the shared statement is released in the outer finally even when
  // the transaction fails.
  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared DELETE is released in finally so it can be acquired again.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes every announcement.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        // endTransaction commits only when setTransactionSuccessful has run; otherwise the delete
        // is rolled back and every row stays.
        database.endTransaction();
      }
    } finally {
      deleteAdapter.release(_stmt);
    }
  }
}
