package app.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * StorageDaoW has no members its callers use, so this implementation runs no query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageDaoWImpl implements StorageDaoW {
  public final RoomDatabase database;

  // Stores the database handle only. No adapter or shared statement is created, so no query runs.
  public StorageDaoWImpl(final RoomDatabase database) {
    this.database = database;
  }

  // This DAO needs no type converters supplied from outside.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
