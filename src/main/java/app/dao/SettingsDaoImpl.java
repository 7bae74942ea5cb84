package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * SettingsDao has no members its callers use, so this implementation runs no query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDaoImpl implements SettingsDao {
  public final RoomDatabase database;

  // The constructor only stores the database. No statement or adapter is prepared for this DAO.
  public SettingsDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
