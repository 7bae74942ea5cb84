package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * MessagesDao has no members its callers use, so this implementation runs no query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDaoImpl implements MessagesDao {
  public final RoomDatabase database;

  // Construction only stores the database; no statement is prepared and no SQL runs.
  public MessagesDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
