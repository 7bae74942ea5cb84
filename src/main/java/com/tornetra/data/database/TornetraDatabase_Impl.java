/*
 * Backs the app's Room database: it defines the SQL schema of eighteen tables, checks an existing
 * file against that schema, reports table changes to observers and hands out DAO instances. Room
 * calls createOpenHelper once while building the database. The delegate it returns creates or
 * drops the tables, turns on foreign keys at each open, and compares every table with its expected
 * columns and keys, stopping at the first mismatch. Each getter builds its DAO at most once, under
 * a lock on this object, and caches it in a volatile field. clearAllTables empties all eighteen
 * tables in one transaction and then compacts the file.
 */
package com.tornetra.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AdDao;
import app.dao.AdDaoImpl;
import app.dao.AnnouncementDao;
import app.dao.AnnouncementDaoImpl;
import app.dao.DiaryDao;
import app.dao.DiaryDaoImpl;
import app.dao.FinalGradesDao;
import app.dao.FinalGradesDaoImpl;
import app.dao.HomeworkDao;
import app.dao.HomeworkDaoImpl;
import app.dao.LessonMarksDao;
import app.dao.LessonMarksDaoImpl;
import app.dao.MarkersDao;
import app.dao.MarkersDaoImpl;
import app.dao.MessagesDao;
import app.dao.MessagesDaoImpl;
import app.dao.PeriodDao;
import app.dao.PeriodDaoImpl;
import app.dao.ProfileUserInfoDao;
import app.dao.ProfileUserInfoDaoImpl;
import app.dao.ScheduleDao;
import app.dao.ScheduleDaoImpl;
import app.dao.SettingsDao;
import app.dao.SettingsDaoImpl;
import app.dao.StorageDaoE;
import app.dao.StorageDaoEImpl;
import app.dao.StorageDaoS;
import app.dao.StorageDaoSImpl;
import app.dao.StorageDaoW;
import app.dao.StorageDaoWImpl;
import app.dao.StorageDaoY;
import app.dao.StorageDaoYImpl;
import app.dao.StudentDao;
import app.dao.StudentDaoImpl;
import app.dao.TargetingDao;
import app.dao.TargetingDaoImpl;
import app.dao.UpdatesDao;
import app.dao.UpdatesDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.UserGroupDao;
import app.dao.UserGroupDaoImpl;
import app.dao.UserProfileDao;
import app.dao.UserProfileDaoImpl;
import app.dao.UserSchoolsDao;
import app.dao.UserSchoolsDaoImpl;
import app.dao.UserSubgroupDao;
import app.dao.UserSubgroupDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation: creates and validates eighteen tables at schema version 14 and
 * lazily builds one DAO per accessor. Each field holds the DAO of the table it is named after.
 */
public final class TornetraDatabase_Impl extends TornetraDatabase {
  /**
   * Stays null until getStudentDao first runs, then keeps that instance for the life of this
   * object. It is volatile so a thread reading it outside the lock sees a fully built
   * StudentDaoImpl.
   */
  public volatile StudentDao studentDao;

  public volatile PeriodDao periodDao;

  public volatile ScheduleDao scheduleDao;

  /**
   * Holds the UserProfileDaoImpl that getMessageDao builds, so its type follows that getter rather
   * than the message table.
   */
  public volatile UserProfileDao messageDao;

  public volatile UserDao userDao;

  public volatile UserSubgroupDao userSubgroupDao;

  public volatile UserGroupDao userGroupDao;

  /**
   * Holds the HomeworkDaoImpl that getFilesDao builds and returns.
   */
  public volatile HomeworkDao filesDao;

  public volatile LessonMarksDao lessonMarksDao;

  public volatile AnnouncementDao announcementDao;

  public volatile DiaryDao diaryDao;

  public volatile UpdatesDao updatesDao;

  public volatile FinalGradesDao finalGradesDao;

  public volatile AdDao adDao;

  public volatile TargetingDao targetingDao;

  public volatile ProfileUserInfoDao profileUserInfoDao;

  public volatile UserSchoolsDao userSchoolsDao;

  public volatile MarkersDao markersDao;

  /**
   * This cache is separate from messageDao: getMessagesDao fills it with a MessagesDaoImpl, and
   * createAllTables makes no table named messages.
   */
  public volatile MessagesDao messagesDao;

  /**
   * settingsDao and the four storage fields below use the same lazy pattern, and no table in
   * createAllTables carries their names.
   */
  public volatile SettingsDao settingsDao;

  public volatile StorageDaoE storageDaoE;

  public volatile StorageDaoS storageDaoS;

  public volatile StorageDaoW storageDaoW;

  public volatile StorageDaoY storageDaoY;

  /**
   * Room calls this once while building the database. The helper returned here opens the file only
   * on first use and routes create, upgrade, validation and open events to the delegate below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Open helper for schema version 14 with its identity and legacy hashes
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      // Runs when the file has no schema yet, before onCreate, and also after dropAllTables during
      // a destructive migration. IF NOT EXISTS keeps a repeated run from failing on tables that
      // are already there.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // The table has a single text key, and every other column may be null, which
        // onValidateSchema mirrors with not-null set to false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `student` (`id` TEXT NOT NULL, `fullName` TEXT, `lastName` TEXT, `firstName` TEXT, `studentClass` TEXT, `gender` TEXT, PRIMARY KEY(`id`))");
        // The composite key (name, studentId) stores a given period name once per student. A
        // second insert of the same pair collides with the key instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `period` (`name` TEXT NOT NULL, `studentId` TEXT NOT NULL, `fullName` TEXT, `start` INTEGER, `end` INTEGER, `weeks` TEXT, PRIMARY KEY(`name`, `studentId`))");
        // Keyed by dayDate and studentId together, so each student has at most one row per dayDate
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`dayDate` TEXT NOT NULL, `studentId` TEXT NOT NULL, `dayName` TEXT, `lessons` TEXT, `breaks` TEXT, `extraLessons` TEXT, PRIMARY KEY(`dayDate`, `studentId`))");
        // isRead, hasFilesOrResources and messageFolderType are NOT NULL, so an insert without any
        // of them fails. The columns from user_id to info repeat the names and types of the user
        // table's columns inline.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`messageId` TEXT NOT NULL, `subject` TEXT, `text` TEXT, `shortText` TEXT, `date` INTEGER, `usersTo` TEXT, `isRead` INTEGER NOT NULL, `hasFilesOrResources` INTEGER NOT NULL, `messageFolderType` TEXT NOT NULL, `filesAndResources` TEXT, `user_id` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`user_id`))");
        // The key of this table is also a foreign key to user_group.id_group with ON DELETE
        // CASCADE. A row here therefore needs a group with the same id, and it is removed when
        // that group is deleted, provided foreign keys are on (onOpen turns them on). SQLite
        // allows creating this table before user_group because it looks up the parent only when
        // rows change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_subgroup` (`id_subgroup` TEXT NOT NULL, `nameGroup` TEXT, `users` TEXT, PRIMARY KEY(`id_subgroup`), FOREIGN KEY(`id_subgroup`) REFERENCES `user_group`(`id_group`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The backticks around every name also let the SQL keyword key serve as a column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_group` (`id_group` TEXT NOT NULL, `key` TEXT, `users` TEXT, `subgroups` TEXT, PRIMARY KEY(`id_group`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`filename` TEXT NOT NULL, `link` TEXT, `toHomeworkId` INTEGER, `isResource` INTEGER, PRIMARY KEY(`filename`))");
        // The key has three parts, giving one row per (studentId, name, periodDays) triple.
        // Validation expects the parts at key positions 1, 2 and 3 in this order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessonMarks` (`studentId` TEXT NOT NULL, `name` TEXT NOT NULL, `periodDays` TEXT NOT NULL, `average` TEXT, `averageConvert` INTEGER, `averageColor` TEXT, `marks` TEXT, PRIMARY KEY(`studentId`, `name`, `periodDays`))");
        // Same layout as message without messageFolderType, and with a pair of date columns,
        // dateTo and dateFrom, in place of date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`announcementId` TEXT NOT NULL, `subject` TEXT, `text` TEXT, `shortText` TEXT, `dateTo` INTEGER, `dateFrom` INTEGER, `usersTo` TEXT, `isRead` INTEGER NOT NULL, `hasFilesOrResources` INTEGER NOT NULL, `filesAndResources` TEXT, `user_id` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`announcementId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`dayDate` TEXT NOT NULL, `studentId` TEXT NOT NULL, `dayName` TEXT, `alert` TEXT, `holidayName` TEXT, `diaryLessons` TEXT, PRIMARY KEY(`dayDate`, `studentId`))");
        // All three columns are NOT NULL, so every insert must supply latest and old.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `updates` (`studentId` TEXT NOT NULL, `latest` TEXT NOT NULL, `old` TEXT NOT NULL, PRIMARY KEY(`studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `finalGrades` (`studentId` TEXT NOT NULL, `subjects` TEXT, PRIMARY KEY(`studentId`))");
        // The only column is the key, so the table holds a set of distinct adType values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad` (`adType` TEXT NOT NULL, PRIMARY KEY(`adType`))");
        // This is the only table with an INTEGER key. SQLite treats a single INTEGER primary key
        // like this one as an alias of the rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `targeting` (`id` INTEGER NOT NULL, `puid1Concated` TEXT, `puid2Concated` TEXT, `puid3Concated` TEXT, `puid4Concated` TEXT, `puid5Concated` TEXT, `puid6Concated` TEXT, `puid7Concated` TEXT, `puid13Concated` TEXT, PRIMARY KEY(`id`))");
        // Every column is NOT NULL, so a profile row can be written only with all nine values
        // present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profileUserInfo` (`userID` TEXT NOT NULL, `userName` TEXT NOT NULL, `email` TEXT NOT NULL, `className` TEXT NOT NULL, `schoolName` TEXT NOT NULL, `teacher` TEXT NOT NULL, `insuranceNumber` TEXT NOT NULL, `gender` TEXT NOT NULL, `marks` TEXT NOT NULL, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_schools` (`userID` TEXT NOT NULL, `schools` TEXT, PRIMARY KEY(`userID`))");
        // Keyed by studentId and date together, both stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `markers` (`studentId` TEXT NOT NULL, `date` TEXT NOT NULL, `item` TEXT, PRIMARY KEY(`studentId`, `date`))");
        // Room's bookkeeping table, created in the same pass so a new file always carries the
        // identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id makes INSERT OR REPLACE overwrite a single row instead of adding more.
        // The stored hash must equal the identity hash passed to RoomOpenHelper, or Room will not
        // open the file, so both must change together whenever the schema above changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b9b1de928a4cbdada6c3174171fe29f')");
      }

      // Used when Room falls back to a destructive migration: drops every table of this schema,
      // then notifies each registered callback.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Tables are dropped in creation order. IF EXISTS lets the drop proceed on a file that
        // lacks some of them.
        _db.execSQL("DROP TABLE IF EXISTS `student`");
        _db.execSQL("DROP TABLE IF EXISTS `period`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        // The child table user_subgroup is dropped before its parent user_group, so no foreign key
        // still points at a dropped parent.
        _db.execSQL("DROP TABLE IF EXISTS `user_subgroup`");
        _db.execSQL("DROP TABLE IF EXISTS `user_group`");
        _db.execSQL("DROP TABLE IF EXISTS `files`");
        _db.execSQL("DROP TABLE IF EXISTS `lessonMarks`");
        _db.execSQL("DROP TABLE IF EXISTS `announcement`");
        _db.execSQL("DROP TABLE IF EXISTS `diary`");
        _db.execSQL("DROP TABLE IF EXISTS `updates`");
        _db.execSQL("DROP TABLE IF EXISTS `finalGrades`");
        _db.execSQL("DROP TABLE IF EXISTS `ad`");
        _db.execSQL("DROP TABLE IF EXISTS `targeting`");
        _db.execSQL("DROP TABLE IF EXISTS `profileUserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `user_schools`");
        _db.execSQL("DROP TABLE IF EXISTS `markers`");
        // mCallbacks is null when the builder added no callbacks, hence the check. The loop reads
        // the size once, before it starts.
        if (TornetraDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TornetraDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TornetraDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can already read and write the
      // tables.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (TornetraDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TornetraDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TornetraDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker setup and the callbacks, so those steps see
        // this object already bound to the open database.
        TornetraDatabase_Impl.this.mDatabase = _db;
        // SQLite starts each connection with foreign key enforcement off. Without this line,
        // deleting from user_group would not cascade to user_subgroup.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker on this
        // connection, before any callback can write.
        TornetraDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (TornetraDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TornetraDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) TornetraDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Nothing runs after migrations here; onValidateSchema is what checks their result.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Removes the triggers Room keeps for FTS tables before a migration alters the schema. This
      // schema declares no FTS table, as the empty shadow-table map in createInvalidationTracker
      // shows.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Rebuilds the expected shape of each table and compares it with what SQLite reports. The
      // first mismatch returns false with a message naming the table and its model class, and Room
      // then will not use the file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The map's size hint equals the column count, six here. Each Column gets a name, an SQL
        // type, a not-null flag, a primary-key position (0 for none), a default value, and one
        // more value that is the same for every column. id at position 1 matches PRIMARY
        // KEY(`id`).
        final HashMap<String, TableInfo.Column> _columnsStudent = new HashMap<String, TableInfo.Column>(6);
        _columnsStudent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsStudent.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsStudent.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsStudent.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsStudent.put("studentClass", new TableInfo.Column("studentClass", "TEXT", false, 0, null, 1));
        _columnsStudent.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        // The student table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesStudent = new HashSet(0);
        final TableInfo _infoStudent = new TableInfo("student", _columnsStudent, _foreignKeysStudent, _indicesStudent);
        final TableInfo _existingStudent = TableInfo.read(_db, "student");
        // The Found part of the message shows the real table, which helps tell a missing column
        // apart from a wrong type or nullability.
        if (! _infoStudent.equals(_existingStudent)) {
          return new RoomOpenHelper.ValidationResult(false, "student(com.tornetra.data.database.model.StudentDbModel).\n"
                  + " Expected:\n" + _infoStudent + "\n"
                  + " Found:\n" + _existingStudent);
        }
        final HashMap<String, TableInfo.Column> _columnsPeriod = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1 and 2 reproduce the order name, studentId of the composite key. Swapping
        // them fails validation even though the column set is the same.
        _columnsPeriod.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsPeriod.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 2, null, 1));
        _columnsPeriod.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        // start and end are INTEGER yet nullable, so their not-null flag is false.
        _columnsPeriod.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, 1));
        _columnsPeriod.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, 1));
        _columnsPeriod.put("weeks", new TableInfo.Column("weeks", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeriod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesPeriod = new HashSet(0);
        final TableInfo _infoPeriod = new TableInfo("period", _columnsPeriod, _foreignKeysPeriod, _indicesPeriod);
        final TableInfo _existingPeriod = TableInfo.read(_db, "period");
        if (! _infoPeriod.equals(_existingPeriod)) {
          return new RoomOpenHelper.ValidationResult(false, "period(com.tornetra.data.database.model.PeriodDbModel).\n"
                  + " Expected:\n" + _infoPeriod + "\n"
                  + " Found:\n" + _existingPeriod);
        }
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(6);
        // Same two-part key pattern as period, with dayDate first.
        _columnsSchedule.put("dayDate", new TableInfo.Column("dayDate", "TEXT", true, 1, null, 1));
        _columnsSchedule.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 2, null, 1));
        _columnsSchedule.put("dayName", new TableInfo.Column("dayName", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("lessons", new TableInfo.Column("lessons", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("breaks", new TableInfo.Column("breaks", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("extraLessons", new TableInfo.Column("extraLessons", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesSchedule = new HashSet(0);
        final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(_db, "schedule");
        if (! _infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule(com.tornetra.data.database.model.ScheduleDbModel).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // Sixteen columns, the same count as announcement, but the two column sets differ.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(16);
        _columnsMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsMessage.put("shortText", new TableInfo.Column("shortText", "TEXT", false, 0, null, 1));
        _columnsMessage.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsMessage.put("usersTo", new TableInfo.Column("usersTo", "TEXT", false, 0, null, 1));
        // isRead, hasFilesOrResources and messageFolderType are the only not-null columns outside
        // the key, matching the NOT NULL clauses in createAllTables.
        _columnsMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("hasFilesOrResources", new TableInfo.Column("hasFilesOrResources", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("messageFolderType", new TableInfo.Column("messageFolderType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("filesAndResources", new TableInfo.Column("filesAndResources", "TEXT", false, 0, null, 1));
        _columnsMessage.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsMessage.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsMessage.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsMessage.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
        _columnsMessage.put("search", new TableInfo.Column("search", "TEXT", false, 0, null, 1));
        _columnsMessage.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesMessage = new HashSet(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.tornetra.data.database.model.MessageDbModel).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
        // The user table is the only one keyed by user_id.
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
        _columnsUser.put("search", new TableInfo.Column("search", "TEXT", false, 0, null, 1));
        _columnsUser.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesUser = new HashSet(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.tornetra.data.database.model.UserDbModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // A size hint of three matches the three columns of user_subgroup.
        final HashMap<String, TableInfo.Column> _columnsUserSubgroup = new HashMap<String, TableInfo.Column>(3);
        _columnsUserSubgroup.put("id_subgroup", new TableInfo.Column("id_subgroup", "TEXT", true, 1, null, 1));
        _columnsUserSubgroup.put("nameGroup", new TableInfo.Column("nameGroup", "TEXT", false, 0, null, 1));
        _columnsUserSubgroup.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSubgroup = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are parent table, ON DELETE action, ON UPDATE action, child columns and
        // parent columns, giving CASCADE on delete and NO ACTION on update as in the DDL. A table
        // built without that clause fails the check here.
        _foreignKeysUserSubgroup.add(new TableInfo.ForeignKey("user_group", "CASCADE", "NO ACTION", Arrays.asList("id_subgroup"), Arrays.asList("id_group")));
        final HashSet _indicesUserSubgroup = new HashSet(0);
        final TableInfo _infoUserSubgroup = new TableInfo("user_subgroup", _columnsUserSubgroup, _foreignKeysUserSubgroup, _indicesUserSubgroup);
        final TableInfo _existingUserSubgroup = TableInfo.read(_db, "user_subgroup");
        if (! _infoUserSubgroup.equals(_existingUserSubgroup)) {
          return new RoomOpenHelper.ValidationResult(false, "user_subgroup(com.tornetra.data.database.model.UserSubGroupDbModel).\n"
                  + " Expected:\n" + _infoUserSubgroup + "\n"
                  + " Found:\n" + _existingUserSubgroup);
        }
        final HashMap<String, TableInfo.Column> _columnsUserGroup = new HashMap<String, TableInfo.Column>(4);
        // The parent of user_subgroup's foreign key; this table itself declares none.
        _columnsUserGroup.put("id_group", new TableInfo.Column("id_group", "TEXT", true, 1, null, 1));
        _columnsUserGroup.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsUserGroup.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, 1));
        _columnsUserGroup.put("subgroups", new TableInfo.Column("subgroups", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesUserGroup = new HashSet(0);
        final TableInfo _infoUserGroup = new TableInfo("user_group", _columnsUserGroup, _foreignKeysUserGroup, _indicesUserGroup);
        final TableInfo _existingUserGroup = TableInfo.read(_db, "user_group");
        if (! _infoUserGroup.equals(_existingUserGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "user_group(com.tornetra.data.database.model.UserGroupDbModel).\n"
                  + " Expected:\n" + _infoUserGroup + "\n"
                  + " Found:\n" + _existingUserGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(4);
        // The key is the filename text. toHomeworkId and isResource are nullable INTEGER columns.
        _columnsFiles.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        _columnsFiles.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsFiles.put("toHomeworkId", new TableInfo.Column("toHomeworkId", "INTEGER", false, 0, null, 1));
        _columnsFiles.put("isResource", new TableInfo.Column("isResource", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesFiles = new HashSet(0);
        final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final TableInfo _existingFiles = TableInfo.read(_db, "files");
        if (! _infoFiles.equals(_existingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "files(com.tornetra.data.database.model.FileDbModel).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonMarks = new HashMap<String, TableInfo.Column>(7);
        // The three key positions must follow studentId, name, periodDays, as in the PRIMARY KEY
        // clause.
        _columnsLessonMarks.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 1, null, 1));
        _columnsLessonMarks.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        _columnsLessonMarks.put("periodDays", new TableInfo.Column("periodDays", "TEXT", true, 3, null, 1));
        _columnsLessonMarks.put("average", new TableInfo.Column("average", "TEXT", false, 0, null, 1));
        _columnsLessonMarks.put("averageConvert", new TableInfo.Column("averageConvert", "INTEGER", false, 0, null, 1));
        _columnsLessonMarks.put("averageColor", new TableInfo.Column("averageColor", "TEXT", false, 0, null, 1));
        _columnsLessonMarks.put("marks", new TableInfo.Column("marks", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonMarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesLessonMarks = new HashSet(0);
        final TableInfo _infoLessonMarks = new TableInfo("lessonMarks", _columnsLessonMarks, _foreignKeysLessonMarks, _indicesLessonMarks);
        final TableInfo _existingLessonMarks = TableInfo.read(_db, "lessonMarks");
        if (! _infoLessonMarks.equals(_existingLessonMarks)) {
          return new RoomOpenHelper.ValidationResult(false, "lessonMarks(com.tornetra.data.database.model.LessonMarksDbModel).\n"
                  + " Expected:\n" + _infoLessonMarks + "\n"
                  + " Found:\n" + _existingLessonMarks);
        }
        final HashMap<String, TableInfo.Column> _columnsAnnouncement = new HashMap<String, TableInfo.Column>(16);
        // Expected only after the lessonMarks check passed, since every check returns on failure.
        _columnsAnnouncement.put("announcementId", new TableInfo.Column("announcementId", "TEXT", true, 1, null, 1));
        _columnsAnnouncement.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("shortText", new TableInfo.Column("shortText", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("dateTo", new TableInfo.Column("dateTo", "INTEGER", false, 0, null, 1));
        _columnsAnnouncement.put("dateFrom", new TableInfo.Column("dateFrom", "INTEGER", false, 0, null, 1));
        _columnsAnnouncement.put("usersTo", new TableInfo.Column("usersTo", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("hasFilesOrResources", new TableInfo.Column("hasFilesOrResources", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("filesAndResources", new TableInfo.Column("filesAndResources", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("search", new TableInfo.Column("search", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesAnnouncement = new HashSet(0);
        final TableInfo _infoAnnouncement = new TableInfo("announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final TableInfo _existingAnnouncement = TableInfo.read(_db, "announcement");
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          return new RoomOpenHelper.ValidationResult(false, "announcement(com.tornetra.data.database.model.AnnouncementDbModel).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        final HashMap<String, TableInfo.Column> _columnsDiary = new HashMap<String, TableInfo.Column>(6);
        // Same key pattern and order as schedule: dayDate first, then studentId.
        _columnsDiary.put("dayDate", new TableInfo.Column("dayDate", "TEXT", true, 1, null, 1));
        _columnsDiary.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 2, null, 1));
        _columnsDiary.put("dayName", new TableInfo.Column("dayName", "TEXT", false, 0, null, 1));
        _columnsDiary.put("alert", new TableInfo.Column("alert", "TEXT", false, 0, null, 1));
        _columnsDiary.put("holidayName", new TableInfo.Column("holidayName", "TEXT", false, 0, null, 1));
        _columnsDiary.put("diaryLessons", new TableInfo.Column("diaryLessons", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesDiary = new HashSet(0);
        final TableInfo _infoDiary = new TableInfo("diary", _columnsDiary, _foreignKeysDiary, _indicesDiary);
        final TableInfo _existingDiary = TableInfo.read(_db, "diary");
        if (! _infoDiary.equals(_existingDiary)) {
          return new RoomOpenHelper.ValidationResult(false, "diary(com.tornetra.data.database.model.DiaryDbModel).\n"
                  + " Expected:\n" + _infoDiary + "\n"
                  + " Found:\n" + _existingDiary);
        }
        final HashMap<String, TableInfo.Column> _columnsUpdates = new HashMap<String, TableInfo.Column>(3);
        _columnsUpdates.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 1, null, 1));
        // latest and old are not-null but sit outside the key, at position 0.
        _columnsUpdates.put("latest", new TableInfo.Column("latest", "TEXT", true, 0, null, 1));
        _columnsUpdates.put("old", new TableInfo.Column("old", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesUpdates = new HashSet(0);
        final TableInfo _infoUpdates = new TableInfo("updates", _columnsUpdates, _foreignKeysUpdates, _indicesUpdates);
        final TableInfo _existingUpdates = TableInfo.read(_db, "updates");
        if (! _infoUpdates.equals(_existingUpdates)) {
          return new RoomOpenHelper.ValidationResult(false, "updates(com.tornetra.data.database.model.UpdatesDbModel).\n"
                  + " Expected:\n" + _infoUpdates + "\n"
                  + " Found:\n" + _existingUpdates);
        }
        final HashMap<String, TableInfo.Column> _columnsFinalGrades = new HashMap<String, TableInfo.Column>(2);
        // One row per studentId, with subjects as its only other column.
        _columnsFinalGrades.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 1, null, 1));
        _columnsFinalGrades.put("subjects", new TableInfo.Column("subjects", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinalGrades = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesFinalGrades = new HashSet(0);
        final TableInfo _infoFinalGrades = new TableInfo("finalGrades", _columnsFinalGrades, _foreignKeysFinalGrades, _indicesFinalGrades);
        final TableInfo _existingFinalGrades = TableInfo.read(_db, "finalGrades");
        if (! _infoFinalGrades.equals(_existingFinalGrades)) {
          return new RoomOpenHelper.ValidationResult(false, "finalGrades(com.tornetra.data.database.model.FinalGradesDbModel).\n"
                  + " Expected:\n" + _infoFinalGrades + "\n"
                  + " Found:\n" + _existingFinalGrades);
        }
        final HashMap<String, TableInfo.Column> _columnsAd = new HashMap<String, TableInfo.Column>(1);
        // The single key column is the whole table.
        _columnsAd.put("adType", new TableInfo.Column("adType", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesAd = new HashSet(0);
        final TableInfo _infoAd = new TableInfo("ad", _columnsAd, _foreignKeysAd, _indicesAd);
        final TableInfo _existingAd = TableInfo.read(_db, "ad");
        if (! _infoAd.equals(_existingAd)) {
          return new RoomOpenHelper.ValidationResult(false, "ad(com.tornetra.data.database.model.AdDbModel).\n"
                  + " Expected:\n" + _infoAd + "\n"
                  + " Found:\n" + _existingAd);
        }
        final HashMap<String, TableInfo.Column> _columnsTargeting = new HashMap<String, TableInfo.Column>(9);
        // The only INTEGER key in the schema, at position 1.
        _columnsTargeting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTargeting.put("puid1Concated", new TableInfo.Column("puid1Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid2Concated", new TableInfo.Column("puid2Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid3Concated", new TableInfo.Column("puid3Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid4Concated", new TableInfo.Column("puid4Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid5Concated", new TableInfo.Column("puid5Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid6Concated", new TableInfo.Column("puid6Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid7Concated", new TableInfo.Column("puid7Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid13Concated", new TableInfo.Column("puid13Concated", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTargeting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesTargeting = new HashSet(0);
        final TableInfo _infoTargeting = new TableInfo("targeting", _columnsTargeting, _foreignKeysTargeting, _indicesTargeting);
        final TableInfo _existingTargeting = TableInfo.read(_db, "targeting");
        if (! _infoTargeting.equals(_existingTargeting)) {
          return new RoomOpenHelper.ValidationResult(false, "targeting(com.tornetra.data.database.model.TargetingDbModel).\n"
                  + " Expected:\n" + _infoTargeting + "\n"
                  + " Found:\n" + _existingTargeting);
        }
        final HashMap<String, TableInfo.Column> _columnsProfileUserInfo = new HashMap<String, TableInfo.Column>(9);
        // All nine columns are not-null, one of them being the key.
        _columnsProfileUserInfo.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
        _columnsProfileUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("className", new TableInfo.Column("className", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("schoolName", new TableInfo.Column("schoolName", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("teacher", new TableInfo.Column("teacher", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("insuranceNumber", new TableInfo.Column("insuranceNumber", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("marks", new TableInfo.Column("marks", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesProfileUserInfo = new HashSet(0);
        final TableInfo _infoProfileUserInfo = new TableInfo("profileUserInfo", _columnsProfileUserInfo, _foreignKeysProfileUserInfo, _indicesProfileUserInfo);
        final TableInfo _existingProfileUserInfo = TableInfo.read(_db, "profileUserInfo");
        if (! _infoProfileUserInfo.equals(_existingProfileUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "profileUserInfo(com.tornetra.data.database.model.ProfileUserInfoDbModel).\n"
                  + " Expected:\n" + _infoProfileUserInfo + "\n"
                  + " Found:\n" + _existingProfileUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSchools = new HashMap<String, TableInfo.Column>(2);
        // Keyed by userID text, like profileUserInfo.
        _columnsUserSchools.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
        _columnsUserSchools.put("schools", new TableInfo.Column("schools", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSchools = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesUserSchools = new HashSet(0);
        final TableInfo _infoUserSchools = new TableInfo("user_schools", _columnsUserSchools, _foreignKeysUserSchools, _indicesUserSchools);
        final TableInfo _existingUserSchools = TableInfo.read(_db, "user_schools");
        if (! _infoUserSchools.equals(_existingUserSchools)) {
          return new RoomOpenHelper.ValidationResult(false, "user_schools(com.tornetra.data.database.model.UserSchoolsDbModel).\n"
                  + " Expected:\n" + _infoUserSchools + "\n"
                  + " Found:\n" + _existingUserSchools);
        }
        final HashMap<String, TableInfo.Column> _columnsMarkers = new HashMap<String, TableInfo.Column>(3);
        // markers is the last table checked. Its two-part key is studentId then date.
        _columnsMarkers.put("studentId", new TableInfo.Column("studentId", "TEXT", true, 1, null, 1));
        _columnsMarkers.put("date", new TableInfo.Column("date", "TEXT", true, 2, null, 1));
        _columnsMarkers.put("item", new TableInfo.Column("item", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesMarkers = new HashSet(0);
        final TableInfo _infoMarkers = new TableInfo("markers", _columnsMarkers, _foreignKeysMarkers, _indicesMarkers);
        final TableInfo _existingMarkers = TableInfo.read(_db, "markers");
        if (! _infoMarkers.equals(_existingMarkers)) {
          return new RoomOpenHelper.ValidationResult(false, "markers(com.tornetra.data.database.model.MarkersDbModel).\n"
                  + " Expected:\n" + _infoMarkers + "\n"
                  + " Found:\n" + _existingMarkers);
        }
        // Reached only when all eighteen tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b9b1de928a4cbdada6c3174171fe29f", "41a1fafd9a45247973ed780ca8e60368");
    // The file name comes from the config; a null name gives an in-memory database. The callback
    // is the RoomOpenHelper, which drives the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the config builds the real helper. The file is opened on first use,
    // not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which tables queries and observers can depend on. The names must equal those in
   * createAllTables; a table left out here would never notify observers when it changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "student","period","schedule","message","user","user_subgroup","user_group","files","lessonMarks","announcement","diary","updates","finalGrades","ad","targeting","profileUserInfo","user_schools","markers");
  }

  /**
   * Maps each DAO interface to the converter classes its implementation says it needs. Room checks
   * this against the converters supplied when the database is built. The map has twenty-four
   * entries, one per getter below.
   */
  @Override
  public Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(StudentDao.class, StudentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PeriodDao.class, PeriodDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDaoImpl.getRequiredConverters());
    // This entry pairs with getMessageDao, which returns a UserProfileDao.
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserSubgroupDao.class, UserSubgroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserGroupDao.class, UserGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HomeworkDao.class, HomeworkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LessonMarksDao.class, LessonMarksDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DiaryDao.class, DiaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UpdatesDao.class, UpdatesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FinalGradesDao.class, FinalGradesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AdDao.class, AdDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TargetingDao.class, TargetingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProfileUserInfoDao.class, ProfileUserInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserSchoolsDao.class, UserSchoolsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MarkersDao.class, MarkersDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StorageDaoE.class, StorageDaoEImpl.getRequiredConverters());
    _typeConvertersMap.put(StorageDaoS.class, StorageDaoSImpl.getRequiredConverters());
    _typeConvertersMap.put(StorageDaoW.class, StorageDaoWImpl.getRequiredConverters());
    _typeConvertersMap.put(StorageDaoY.class, StorageDaoYImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so the set is empty.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so reaching version 14 depends on migrations given to the builder or on
   * destructive fallback.
   */
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  /**
   * Deletes every row of every table in one transaction, with foreign key checks deferred to the
   * commit so the order of the deletes does not matter; then checkpoints the WAL and, outside a
   * transaction, vacuums the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    // Deleting and vacuuming every table can take a long time.
    super.assertNotMainThread();
    // Opens the file if needed. Every statement below runs on this one writable connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Only API 21 and later take the deferral route; older releases turn enforcement off for the
    // whole operation.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Goes through RoomDatabase rather than _db, so the invalidation tracker is synced at the
      // start and refreshed at the end. That lets observers see the emptied tables.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // This setting lasts only until the current transaction ends, so it needs no reset
        // afterwards.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `student`");
      _db.execSQL("DELETE FROM `period`");
      _db.execSQL("DELETE FROM `schedule`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `user`");
      // user_subgroup is emptied before user_group. With deferral either order would pass, and
      // emptying the child first leaves the cascade nothing to remove.
      _db.execSQL("DELETE FROM `user_subgroup`");
      _db.execSQL("DELETE FROM `user_group`");
      _db.execSQL("DELETE FROM `files`");
      _db.execSQL("DELETE FROM `lessonMarks`");
      _db.execSQL("DELETE FROM `announcement`");
      _db.execSQL("DELETE FROM `diary`");
      _db.execSQL("DELETE FROM `updates`");
      _db.execSQL("DELETE FROM `finalGrades`");
      _db.execSQL("DELETE FROM `ad`");
      _db.execSQL("DELETE FROM `targeting`");
      _db.execSQL("DELETE FROM `profileUserInfo`");
      _db.execSQL("DELETE FROM `user_schools`");
      _db.execSQL("DELETE FROM `markers`");
      // Without this mark, endTransaction rolls back every delete, which is what happens when any
      // DELETE above throws.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement for later use of this connection on older releases.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still has an outer
      // transaction open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Every getter uses the same double-checked lazy creation. Once the DAO exists, the unlocked
   * read returns it at once. Otherwise the second check under the lock stops two racing threads
   * from each building one. For example, threads A and B both see null; A takes the lock and
   * builds the DAO, and B then enters, sees it set, and returns A's instance.
   */
  @Override
  public StudentDao getStudentDao() {
    if (studentDao != null) {
      return studentDao;
    } else {
      // The lock is this database object, so first calls to different getters wait for each other,
      // as does any other code that synchronizes on the database.
      synchronized(this) {
        if(studentDao == null) {
          // Each implementation is constructed with this database object.
          studentDao = new StudentDaoImpl(this);
        }
        // Returns the value read under the lock.
        return studentDao;
      }
    }
  }

  /**
   * Same pattern, caching a PeriodDaoImpl in periodDao.
   */
  @Override
  public PeriodDao getPeriodDao() {
    if (periodDao != null) {
      return periodDao;
    } else {
      synchronized(this) {
        if(periodDao == null) {
          periodDao = new PeriodDaoImpl(this);
        }
        return periodDao;
      }
    }
  }

  @Override
  public ScheduleDao getScheduleDao() {
    if (scheduleDao != null) {
      return scheduleDao;
    } else {
      synchronized(this) {
        if(scheduleDao == null) {
          scheduleDao = new ScheduleDaoImpl(this);
        }
        return scheduleDao;
      }
    }
  }

  /**
   * Returns a UserProfileDao and caches it in messageDao, which is separate from the messagesDao
   * cache used by getMessagesDao.
   */
  @Override
  public UserProfileDao getMessageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new UserProfileDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public UserSubgroupDao getUserSubgroupDao() {
    if (userSubgroupDao != null) {
      return userSubgroupDao;
    } else {
      synchronized(this) {
        if(userSubgroupDao == null) {
          userSubgroupDao = new UserSubgroupDaoImpl(this);
        }
        return userSubgroupDao;
      }
    }
  }

  @Override
  public UserGroupDao getUserGroupDao() {
    if (userGroupDao != null) {
      return userGroupDao;
    } else {
      synchronized(this) {
        if(userGroupDao == null) {
          userGroupDao = new UserGroupDaoImpl(this);
        }
        return userGroupDao;
      }
    }
  }

  /**
   * Builds a HomeworkDaoImpl and caches it in filesDao.
   */
  @Override
  public HomeworkDao getFilesDao() {
    if (filesDao != null) {
      return filesDao;
    } else {
      synchronized(this) {
        if(filesDao == null) {
          filesDao = new HomeworkDaoImpl(this);
        }
        return filesDao;
      }
    }
  }

  @Override
  public LessonMarksDao getLessonMarksDao() {
    if (lessonMarksDao != null) {
      return lessonMarksDao;
    } else {
      synchronized(this) {
        if(lessonMarksDao == null) {
          lessonMarksDao = new LessonMarksDaoImpl(this);
        }
        return lessonMarksDao;
      }
    }
  }

  @Override
  public AnnouncementDao getAnnouncementDao() {
    if (announcementDao != null) {
      return announcementDao;
    } else {
      synchronized(this) {
        if(announcementDao == null) {
          announcementDao = new AnnouncementDaoImpl(this);
        }
        return announcementDao;
      }
    }
  }

  @Override
  public DiaryDao getDiaryDao() {
    if (diaryDao != null) {
      return diaryDao;
    } else {
      synchronized(this) {
        if(diaryDao == null) {
          diaryDao = new DiaryDaoImpl(this);
        }
        return diaryDao;
      }
    }
  }

  @Override
  public UpdatesDao getUpdatesDao() {
    if (updatesDao != null) {
      return updatesDao;
    } else {
      synchronized(this) {
        if(updatesDao == null) {
          updatesDao = new UpdatesDaoImpl(this);
        }
        return updatesDao;
      }
    }
  }

  @Override
  public FinalGradesDao getFinalGradesDao() {
    if (finalGradesDao != null) {
      return finalGradesDao;
    } else {
      synchronized(this) {
        if(finalGradesDao == null) {
          finalGradesDao = new FinalGradesDaoImpl(this);
        }
        return finalGradesDao;
      }
    }
  }

  /**
   * Same pattern for the ad DAO, built once and reused afterwards.
   */
  @Override
  public AdDao getAdDao() {
    if (adDao != null) {
      return adDao;
    } else {
      synchronized(this) {
        if(adDao == null) {
          adDao = new AdDaoImpl(this);
        }
        return adDao;
      }
    }
  }

  /**
   * Caches a TargetingDaoImpl in targetingDao under the shared lock.
   */
  @Override
  public TargetingDao getTargetingDao() {
    if (targetingDao != null) {
      return targetingDao;
    } else {
      synchronized(this) {
        if(targetingDao == null) {
          targetingDao = new TargetingDaoImpl(this);
        }
        return targetingDao;
      }
    }
  }

  @Override
  public ProfileUserInfoDao getProfileUserInfoDao() {
    if (profileUserInfoDao != null) {
      return profileUserInfoDao;
    } else {
      synchronized(this) {
        if(profileUserInfoDao == null) {
          profileUserInfoDao = new ProfileUserInfoDaoImpl(this);
        }
        return profileUserInfoDao;
      }
    }
  }

  @Override
  public UserSchoolsDao getUserSchoolsDao() {
    if (userSchoolsDao != null) {
      return userSchoolsDao;
    } else {
      synchronized(this) {
        if(userSchoolsDao == null) {
          userSchoolsDao = new UserSchoolsDaoImpl(this);
        }
        return userSchoolsDao;
      }
    }
  }

  @Override
  public MarkersDao getMarkersDao() {
    if (markersDao != null) {
      return markersDao;
    } else {
      synchronized(this) {
        if(markersDao == null) {
          markersDao = new MarkersDaoImpl(this);
        }
        return markersDao;
      }
    }
  }

  /**
   * Separate from getMessageDao: returns a MessagesDao cached in messagesDao.
   */
  @Override
  public MessagesDao getMessagesDao() {
    if (messagesDao != null) {
      return messagesDao;
    } else {
      synchronized(this) {
        if(messagesDao == null) {
          messagesDao = new MessagesDaoImpl(this);
        }
        return messagesDao;
      }
    }
  }

  /**
   * Caches a SettingsDaoImpl in settingsDao with the same double check.
   */
  @Override
  public SettingsDao getSettingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  /**
   * Each of the four storage getters has its own field, so their DAOs are built independently on
   * first use.
   */
  @Override
  public StorageDaoE getStorageDaoE() {
    if (storageDaoE != null) {
      return storageDaoE;
    } else {
      synchronized(this) {
        if(storageDaoE == null) {
          storageDaoE = new StorageDaoEImpl(this);
        }
        return storageDaoE;
      }
    }
  }

  @Override
  public StorageDaoS getStorageDaoS() {
    if (storageDaoS != null) {
      return storageDaoS;
    } else {
      synchronized(this) {
        if(storageDaoS == null) {
          storageDaoS = new StorageDaoSImpl(this);
        }
        return storageDaoS;
      }
    }
  }

  @Override
  public StorageDaoW getStorageDaoW() {
    if (storageDaoW != null) {
      return storageDaoW;
    } else {
      synchronized(this) {
        if(storageDaoW == null) {
          storageDaoW = new StorageDaoWImpl(this);
        }
        return storageDaoW;
      }
    }
  }

  /**
   * The last getter, StorageDaoY, follows the same lazy pattern as the rest.
   */
  @Override
  public StorageDaoY getStorageDaoY() {
    if (storageDaoY != null) {
      return storageDaoY;
    } else {
      synchronized(this) {
        if(storageDaoY == null) {
          storageDaoY = new StorageDaoYImpl(this);
        }
        return storageDaoY;
      }
    }
  }
}
