package com.tornetra.data.database;

import androidx.room.InvalidationTracker;

import dao.DiaryDao;
import app.dao.DiaryDaoImpl;
import app.dao.FinalGradesDao;
import app.dao.FinalGradesDaoImpl;
import dao.HomeworkDao;
import dao.HomeworkDaoImpl;
import app.dao.LessonMarksDao;
import app.dao.LessonMarksDaoImpl;
import dao.MarkDao;
import dao.MarkDaoImpl;
import app.dao.MarkersDao;
import app.dao.MarkersDaoImpl;
import dao.ProfileDao;
import dao.ProfileDaoImpl;
import dao.ScheduleDao;
import dao.ScheduleDaoImpl;
import app.dao.StudentDao;
import dao.StudentDaoImpl;
import dao.SubjectDao;
import dao.SubjectDaoImpl;
import dao.TargetingDao;
import dao.TargetingDaoImpl;
import dao.TeacherDao;
import dao.TeacherDaoImpl;
import dao.UserDao;
import dao.UserDaoImpl;
import app.dao.UserGroupDao;
import dao.UserGroupDaoImpl;
import app.dao.UserProfileDao;
import dao.UserProfileDaoImpl;
import dao.UserSchoolsDao;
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
 * lazily builds one DAO per accessor. Field names do not match the DAO types they hold (periodDao
 * holds a TeacherDao, messageDao a HomeworkDao), so look at the type, not the name, when changing
 * a field.
 */
public final class TornetraDatabase_Impl extends TornetraDatabase {
  /**
   * Each DAO field is volatile so that the unsynchronized null check in its getter sees a fully
   * constructed instance published by another thread.
   */
  public volatile StudentDao studentDao;

  public volatile TeacherDao periodDao;

  public volatile ScheduleDao scheduleDao;

  public volatile HomeworkDao messageDao;

  public volatile UserDao userDao;

  public volatile UserSubgroupDao userSubgroupDao;

  public volatile UserGroupDao userGroupDao;

  public volatile SubjectDao filesDao;

  public volatile LessonMarksDao lessonMarksDao;

  public volatile DiaryDao announcementDao;

  public volatile MarkDao diaryDao;

  public volatile FinalGradesDao onlineLessonDao;

  public volatile MarkersDao topicDao;

  public volatile UserProfileDao attachmentDao;

  public volatile ProfileDao resourceDao;

  public volatile TargetingDao subjectDao;

  public volatile UserSchoolsDao commentDao;

  @Override
  public t1.h_2 h(final p1.f_2 config) {
    // Open helper for schema version 14 with its identity and legacy hashes
    final p1.s_2 _openCallback = new p1.s_2(config, new p1.s_2.b_2(14) {
      // Runs only when the database file is brand new; it builds every table and stamps the
      // identity hash, so an existing install never passes through here.
      @Override
      public void a(final t1.g_2 _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `student` (`id` TEXT NOT NULL, `fullName` TEXT, `lastName` TEXT, `firstName` TEXT, `studentClass` TEXT, `gender` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `period` (`name` TEXT NOT NULL, `studentId` TEXT NOT NULL, `fullName` TEXT, `start` INTEGER, `end` INTEGER, `weeks` TEXT, PRIMARY KEY(`name`, `studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`dayDate` TEXT NOT NULL, `studentId` TEXT NOT NULL, `dayName` TEXT, `lessons` TEXT, `breaks` TEXT, `extraLessons` TEXT, PRIMARY KEY(`dayDate`, `studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`messageId` TEXT NOT NULL, `subject` TEXT, `text` TEXT, `shortText` TEXT, `date` INTEGER, `usersTo` TEXT, `isRead` INTEGER NOT NULL, `hasFilesOrResources` INTEGER NOT NULL, `messageFolderType` TEXT NOT NULL, `filesAndResources` TEXT, `user_id` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`user_id`))");
        // user_subgroup declares a foreign key to user_group before user_group exists; SQLite
        // resolves foreign key targets only when rows are written, so this creation order is
        // accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_subgroup` (`id_subgroup` TEXT NOT NULL, `nameGroup` TEXT, `users` TEXT, PRIMARY KEY(`id_subgroup`), FOREIGN KEY(`id_subgroup`) REFERENCES `user_group`(`id_group`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_group` (`id_group` TEXT NOT NULL, `key` TEXT, `users` TEXT, `subgroups` TEXT, PRIMARY KEY(`id_group`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`filename` TEXT NOT NULL, `link` TEXT, `toHomeworkId` INTEGER, `isResource` INTEGER, PRIMARY KEY(`filename`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessonMarks` (`studentId` TEXT NOT NULL, `name` TEXT NOT NULL, `periodDays` TEXT NOT NULL, `average` TEXT, `averageConvert` INTEGER, `averageColor` TEXT, `marks` TEXT, PRIMARY KEY(`studentId`, `name`, `periodDays`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announcement` (`announcementId` TEXT NOT NULL, `subject` TEXT, `text` TEXT, `shortText` TEXT, `dateTo` INTEGER, `dateFrom` INTEGER, `usersTo` TEXT, `isRead` INTEGER NOT NULL, `hasFilesOrResources` INTEGER NOT NULL, `filesAndResources` TEXT, `user_id` TEXT, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `search` TEXT, `info` TEXT, PRIMARY KEY(`announcementId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`dayDate` TEXT NOT NULL, `studentId` TEXT NOT NULL, `dayName` TEXT, `alert` TEXT, `holidayName` TEXT, `diaryLessons` TEXT, PRIMARY KEY(`dayDate`, `studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `updates` (`studentId` TEXT NOT NULL, `latest` TEXT NOT NULL, `old` TEXT NOT NULL, PRIMARY KEY(`studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `finalGrades` (`studentId` TEXT NOT NULL, `subjects` TEXT, PRIMARY KEY(`studentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad` (`adType` TEXT NOT NULL, PRIMARY KEY(`adType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `targeting` (`id` INTEGER NOT NULL, `puid1Concated` TEXT, `puid2Concated` TEXT, `puid3Concated` TEXT, `puid4Concated` TEXT, `puid5Concated` TEXT, `puid6Concated` TEXT, `puid7Concated` TEXT, `puid13Concated` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profileUserInfo` (`userID` TEXT NOT NULL, `userName` TEXT NOT NULL, `email` TEXT NOT NULL, `className` TEXT NOT NULL, `schoolName` TEXT NOT NULL, `teacher` TEXT NOT NULL, `insuranceNumber` TEXT NOT NULL, `gender` TEXT NOT NULL, `marks` TEXT NOT NULL, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_schools` (`userID` TEXT NOT NULL, `schools` TEXT, PRIMARY KEY(`userID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `markers` (`studentId` TEXT NOT NULL, `date` TEXT NOT NULL, `item` TEXT, PRIMARY KEY(`studentId`, `date`))");
        // Room reads identity_hash from row 42 on every open and compares it with the hash passed
        // to the open helper; if they differ, opening fails unless a destructive fallback is
        // configured.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first hash string handed to the open helper below;
        // changing one without the other makes every open report a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b9b1de928a4cbdada6c3174171fe29f')");
      }

      // Drops every table, then notifies the registered callbacks, so a destructive migration
      // leaves nothing stale behind before the create step runs again.
      @Override
      public void b(final t1.g_2 _db) {
        _db.execSQL("DROP TABLE IF EXISTS `student`");
        _db.execSQL("DROP TABLE IF EXISTS `period`");
        _db.execSQL("DROP TABLE IF EXISTS `schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        // user_subgroup is dropped before user_group, the table it references, so the drop order
        // never leaves a child pointing at a missing parent.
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
        // The callback list h is optional and may be null when no callbacks were registered, so it
        // is checked before iterating.
        if (TornetraDatabase_Impl.this.h != null) {
          // The size is read once before the loop; callbacks added during the loop are not
          // notified.
          for (int _i = 0, _size = TornetraDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((p1.q_2.b_2) TornetraDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      // Runs after the tables are first created and only forwards the event to the registered
      // callbacks.
      @Override
      public void c(final t1.g_2 _db) {
        if (TornetraDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = TornetraDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((p1.q_2.b_2) TornetraDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      // Runs on every open once the schema has been accepted.
      @Override
      public void d(final t1.g_2 _db) {
        // The connection is stored before anything else so that code called below, including
        // v(_db), can already use it.
        TornetraDatabase_Impl.this.a = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        TornetraDatabase_Impl.this.v(_db);
        if (TornetraDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = TornetraDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((p1.q_2.b_2) TornetraDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      // Nothing to do before a migration, because this database declares no auto-migrations.
      @Override
      public void e(final t1.g_2 _db) {
      }

      @Override
      public void f(final t1.g_2 _db) {
        // Runs after migrations and before validation.
        r1.b_2.a(_db);
      }

      // Compares each table's live schema (columns, types, not-null flags, primary key positions,
      // foreign keys, indices) with the expected one and stops at the first mismatch, returning an
      // invalid result with both versions in the message. It returns valid only when all eighteen
      // tables match.
      @Override
      public p1.s_2.c_2 g(final t1.g_2 _db) {
        final HashMap<String, r1.e_2.a_2> _columnsStudent = new HashMap<String, r1.e_2.a_2>(6);
        // Arguments are name, affinity, not-null, primary key position (0 means not part of the
        // key, 1 or more gives the position inside a composite key), default value and creation
        // source.
        _columnsStudent.put("id", new r1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsStudent.put("fullName", new r1.e_2.a_2("fullName", "TEXT", false, 0, null, 1));
        _columnsStudent.put("lastName", new r1.e_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsStudent.put("firstName", new r1.e_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsStudent.put("studentClass", new r1.e_2.a_2("studentClass", "TEXT", false, 0, null, 1));
        _columnsStudent.put("gender", new r1.e_2.a_2("gender", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysStudent = new HashSet<r1.e_2.c_2>(0);
        // An empty set here means the table must have no indices at all; an index added by hand in
        // the database would make validation fail.
        final HashSet _indicesStudent = new HashSet(0);
        final r1.e_2 _infoStudent = new r1.e_2("student", _columnsStudent, _foreignKeysStudent, _indicesStudent);
        final r1.e_2 _existingStudent = r1.e_2.a(_db, "student");
        if (! _infoStudent.equals(_existingStudent)) {
          return new p1.s_2.c_2(false, "student(com.tornetra.data.database.model.StudentDbModel).\n"
                  + " Expected:\n" + _infoStudent + "\n"
                  + " Found:\n" + _existingStudent);
        }
        final HashMap<String, r1.e_2.a_2> _columnsPeriod = new HashMap<String, r1.e_2.a_2>(6);
        // Composite key: name is column 1 and studentId column 2, matching PRIMARY KEY(`name`,
        // `studentId`). Swapping the order in the CREATE statement would break this check.
        _columnsPeriod.put("name", new r1.e_2.a_2("name", "TEXT", true, 1, null, 1));
        _columnsPeriod.put("studentId", new r1.e_2.a_2("studentId", "TEXT", true, 2, null, 1));
        _columnsPeriod.put("fullName", new r1.e_2.a_2("fullName", "TEXT", false, 0, null, 1));
        _columnsPeriod.put("start", new r1.e_2.a_2("start", "INTEGER", false, 0, null, 1));
        _columnsPeriod.put("end", new r1.e_2.a_2("end", "INTEGER", false, 0, null, 1));
        _columnsPeriod.put("weeks", new r1.e_2.a_2("weeks", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysPeriod = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesPeriod = new HashSet(0);
        final r1.e_2 _infoPeriod = new r1.e_2("period", _columnsPeriod, _foreignKeysPeriod, _indicesPeriod);
        final r1.e_2 _existingPeriod = r1.e_2.a(_db, "period");
        if (! _infoPeriod.equals(_existingPeriod)) {
          return new p1.s_2.c_2(false, "period(com.tornetra.data.database.model.PeriodDbModel).\n"
                  + " Expected:\n" + _infoPeriod + "\n"
                  + " Found:\n" + _existingPeriod);
        }
        final HashMap<String, r1.e_2.a_2> _columnsSchedule = new HashMap<String, r1.e_2.a_2>(6);
        _columnsSchedule.put("dayDate", new r1.e_2.a_2("dayDate", "TEXT", true, 1, null, 1));
        _columnsSchedule.put("studentId", new r1.e_2.a_2("studentId", "TEXT", true, 2, null, 1));
        _columnsSchedule.put("dayName", new r1.e_2.a_2("dayName", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("lessons", new r1.e_2.a_2("lessons", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("breaks", new r1.e_2.a_2("breaks", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("extraLessons", new r1.e_2.a_2("extraLessons", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysSchedule = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesSchedule = new HashSet(0);
        final r1.e_2 _infoSchedule = new r1.e_2("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final r1.e_2 _existingSchedule = r1.e_2.a(_db, "schedule");
        if (! _infoSchedule.equals(_existingSchedule)) {
          return new p1.s_2.c_2(false, "schedule(com.tornetra.data.database.model.ScheduleDbModel).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        final HashMap<String, r1.e_2.a_2> _columnsMessage = new HashMap<String, r1.e_2.a_2>(16);
        _columnsMessage.put("messageId", new r1.e_2.a_2("messageId", "TEXT", true, 1, null, 1));
        _columnsMessage.put("subject", new r1.e_2.a_2("subject", "TEXT", false, 0, null, 1));
        _columnsMessage.put("text", new r1.e_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsMessage.put("shortText", new r1.e_2.a_2("shortText", "TEXT", false, 0, null, 1));
        _columnsMessage.put("date", new r1.e_2.a_2("date", "INTEGER", false, 0, null, 1));
        _columnsMessage.put("usersTo", new r1.e_2.a_2("usersTo", "TEXT", false, 0, null, 1));
        // isRead and hasFilesOrResources are NOT NULL integers, so the entity must map them to
        // primitive types; a nullable field would change the not-null flag and fail validation.
        _columnsMessage.put("isRead", new r1.e_2.a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("hasFilesOrResources", new r1.e_2.a_2("hasFilesOrResources", "INTEGER", true, 0, null, 1));
        // messageFolderType is the only required text column in message besides the key, which
        // sets message apart from the announcement table.
        _columnsMessage.put("messageFolderType", new r1.e_2.a_2("messageFolderType", "TEXT", true, 0, null, 1));
        _columnsMessage.put("filesAndResources", new r1.e_2.a_2("filesAndResources", "TEXT", false, 0, null, 1));
        _columnsMessage.put("user_id", new r1.e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsMessage.put("firstName", new r1.e_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsMessage.put("lastName", new r1.e_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsMessage.put("middleName", new r1.e_2.a_2("middleName", "TEXT", false, 0, null, 1));
        _columnsMessage.put("search", new r1.e_2.a_2("search", "TEXT", false, 0, null, 1));
        _columnsMessage.put("info", new r1.e_2.a_2("info", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysMessage = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesMessage = new HashSet(0);
        final r1.e_2 _infoMessage = new r1.e_2("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final r1.e_2 _existingMessage = r1.e_2.a(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new p1.s_2.c_2(false, "message(com.tornetra.data.database.model.MessageDbModel).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, r1.e_2.a_2> _columnsUser = new HashMap<String, r1.e_2.a_2>(6);
        _columnsUser.put("user_id", new r1.e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsUser.put("firstName", new r1.e_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastName", new r1.e_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsUser.put("middleName", new r1.e_2.a_2("middleName", "TEXT", false, 0, null, 1));
        _columnsUser.put("search", new r1.e_2.a_2("search", "TEXT", false, 0, null, 1));
        _columnsUser.put("info", new r1.e_2.a_2("info", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysUser = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesUser = new HashSet(0);
        final r1.e_2 _infoUser = new r1.e_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final r1.e_2 _existingUser = r1.e_2.a(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new p1.s_2.c_2(false, "user(com.tornetra.data.database.model.UserDbModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, r1.e_2.a_2> _columnsUserSubgroup = new HashMap<String, r1.e_2.a_2>(3);
        _columnsUserSubgroup.put("id_subgroup", new r1.e_2.a_2("id_subgroup", "TEXT", true, 1, null, 1));
        _columnsUserSubgroup.put("nameGroup", new r1.e_2.a_2("nameGroup", "TEXT", false, 0, null, 1));
        _columnsUserSubgroup.put("users", new r1.e_2.a_2("users", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysUserSubgroup = new HashSet<r1.e_2.c_2>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They must match the CREATE statement exactly,
        // including CASCADE and NO ACTION.
        _foreignKeysUserSubgroup.add(new r1.e_2.c_2("user_group", "CASCADE", "NO ACTION", Arrays.asList("id_subgroup"), Arrays.asList("id_group")));
        final HashSet _indicesUserSubgroup = new HashSet(0);
        final r1.e_2 _infoUserSubgroup = new r1.e_2("user_subgroup", _columnsUserSubgroup, _foreignKeysUserSubgroup, _indicesUserSubgroup);
        final r1.e_2 _existingUserSubgroup = r1.e_2.a(_db, "user_subgroup");
        if (! _infoUserSubgroup.equals(_existingUserSubgroup)) {
          return new p1.s_2.c_2(false, "user_subgroup(com.tornetra.data.database.model.UserSubGroupDbModel).\n"
                  + " Expected:\n" + _infoUserSubgroup + "\n"
                  + " Found:\n" + _existingUserSubgroup);
        }
        final HashMap<String, r1.e_2.a_2> _columnsUserGroup = new HashMap<String, r1.e_2.a_2>(4);
        _columnsUserGroup.put("id_group", new r1.e_2.a_2("id_group", "TEXT", true, 1, null, 1));
        _columnsUserGroup.put("key", new r1.e_2.a_2("key", "TEXT", false, 0, null, 1));
        _columnsUserGroup.put("users", new r1.e_2.a_2("users", "TEXT", false, 0, null, 1));
        _columnsUserGroup.put("subgroups", new r1.e_2.a_2("subgroups", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysUserGroup = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesUserGroup = new HashSet(0);
        final r1.e_2 _infoUserGroup = new r1.e_2("user_group", _columnsUserGroup, _foreignKeysUserGroup, _indicesUserGroup);
        final r1.e_2 _existingUserGroup = r1.e_2.a(_db, "user_group");
        if (! _infoUserGroup.equals(_existingUserGroup)) {
          return new p1.s_2.c_2(false, "user_group(com.tornetra.data.database.model.UserGroupDbModel).\n"
                  + " Expected:\n" + _infoUserGroup + "\n"
                  + " Found:\n" + _existingUserGroup);
        }
        final HashMap<String, r1.e_2.a_2> _columnsFiles = new HashMap<String, r1.e_2.a_2>(4);
        _columnsFiles.put("filename", new r1.e_2.a_2("filename", "TEXT", true, 1, null, 1));
        _columnsFiles.put("link", new r1.e_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsFiles.put("toHomeworkId", new r1.e_2.a_2("toHomeworkId", "INTEGER", false, 0, null, 1));
        _columnsFiles.put("isResource", new r1.e_2.a_2("isResource", "INTEGER", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysFiles = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesFiles = new HashSet(0);
        final r1.e_2 _infoFiles = new r1.e_2("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final r1.e_2 _existingFiles = r1.e_2.a(_db, "files");
        if (! _infoFiles.equals(_existingFiles)) {
          return new p1.s_2.c_2(false, "files(com.tornetra.data.database.model.FileDbModel).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        final HashMap<String, r1.e_2.a_2> _columnsLessonMarks = new HashMap<String, r1.e_2.a_2>(7);
        _columnsLessonMarks.put("studentId", new r1.e_2.a_2("studentId", "TEXT", true, 1, null, 1));
        _columnsLessonMarks.put("name", new r1.e_2.a_2("name", "TEXT", true, 2, null, 1));
        // This is a three-column key, so the same subject name can appear once for each student
        // and period.
        _columnsLessonMarks.put("periodDays", new r1.e_2.a_2("periodDays", "TEXT", true, 3, null, 1));
        _columnsLessonMarks.put("average", new r1.e_2.a_2("average", "TEXT", false, 0, null, 1));
        _columnsLessonMarks.put("averageConvert", new r1.e_2.a_2("averageConvert", "INTEGER", false, 0, null, 1));
        _columnsLessonMarks.put("averageColor", new r1.e_2.a_2("averageColor", "TEXT", false, 0, null, 1));
        _columnsLessonMarks.put("marks", new r1.e_2.a_2("marks", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysLessonMarks = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesLessonMarks = new HashSet(0);
        final r1.e_2 _infoLessonMarks = new r1.e_2("lessonMarks", _columnsLessonMarks, _foreignKeysLessonMarks, _indicesLessonMarks);
        final r1.e_2 _existingLessonMarks = r1.e_2.a(_db, "lessonMarks");
        if (! _infoLessonMarks.equals(_existingLessonMarks)) {
          return new p1.s_2.c_2(false, "lessonMarks(com.tornetra.data.database.model.LessonMarksDbModel).\n"
                  + " Expected:\n" + _infoLessonMarks + "\n"
                  + " Found:\n" + _existingLessonMarks);
        }
        final HashMap<String, r1.e_2.a_2> _columnsAnnouncement = new HashMap<String, r1.e_2.a_2>(16);
        _columnsAnnouncement.put("announcementId", new r1.e_2.a_2("announcementId", "TEXT", true, 1, null, 1));
        _columnsAnnouncement.put("subject", new r1.e_2.a_2("subject", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("text", new r1.e_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("shortText", new r1.e_2.a_2("shortText", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("dateTo", new r1.e_2.a_2("dateTo", "INTEGER", false, 0, null, 1));
        _columnsAnnouncement.put("dateFrom", new r1.e_2.a_2("dateFrom", "INTEGER", false, 0, null, 1));
        _columnsAnnouncement.put("usersTo", new r1.e_2.a_2("usersTo", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("isRead", new r1.e_2.a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("hasFilesOrResources", new r1.e_2.a_2("hasFilesOrResources", "INTEGER", true, 0, null, 1));
        _columnsAnnouncement.put("filesAndResources", new r1.e_2.a_2("filesAndResources", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("user_id", new r1.e_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("firstName", new r1.e_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("lastName", new r1.e_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("middleName", new r1.e_2.a_2("middleName", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("search", new r1.e_2.a_2("search", "TEXT", false, 0, null, 1));
        _columnsAnnouncement.put("info", new r1.e_2.a_2("info", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysAnnouncement = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesAnnouncement = new HashSet(0);
        final r1.e_2 _infoAnnouncement = new r1.e_2("announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final r1.e_2 _existingAnnouncement = r1.e_2.a(_db, "announcement");
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          return new p1.s_2.c_2(false, "announcement(com.tornetra.data.database.model.AnnouncementDbModel).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
        final HashMap<String, r1.e_2.a_2> _columnsDiary = new HashMap<String, r1.e_2.a_2>(6);
        _columnsDiary.put("dayDate", new r1.e_2.a_2("dayDate", "TEXT", true, 1, null, 1));
        _columnsDiary.put("studentId", new r1.e_2.a_2("studentId", "TEXT", true, 2, null, 1));
        _columnsDiary.put("dayName", new r1.e_2.a_2("dayName", "TEXT", false, 0, null, 1));
        _columnsDiary.put("alert", new r1.e_2.a_2("alert", "TEXT", false, 0, null, 1));
        _columnsDiary.put("holidayName", new r1.e_2.a_2("holidayName", "TEXT", false, 0, null, 1));
        _columnsDiary.put("diaryLessons", new r1.e_2.a_2("diaryLessons", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysDiary = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesDiary = new HashSet(0);
        final r1.e_2 _infoDiary = new r1.e_2("diary", _columnsDiary, _foreignKeysDiary, _indicesDiary);
        final r1.e_2 _existingDiary = r1.e_2.a(_db, "diary");
        if (! _infoDiary.equals(_existingDiary)) {
          return new p1.s_2.c_2(false, "diary(com.tornetra.data.database.model.DiaryDbModel).\n"
                  + " Expected:\n" + _infoDiary + "\n"
                  + " Found:\n" + _existingDiary);
        }
        final HashMap<String, r1.e_2.a_2> _columnsUpdates = new HashMap<String, r1.e_2.a_2>(3);
        _columnsUpdates.put("studentId", new r1.e_2.a_2("studentId", "TEXT", true, 1, null, 1));
        // latest and old are both required, so a row cannot be written without both values.
        _columnsUpdates.put("latest", new r1.e_2.a_2("latest", "TEXT", true, 0, null, 1));
        _columnsUpdates.put("old", new r1.e_2.a_2("old", "TEXT", true, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysUpdates = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesUpdates = new HashSet(0);
        final r1.e_2 _infoUpdates = new r1.e_2("updates", _columnsUpdates, _foreignKeysUpdates, _indicesUpdates);
        final r1.e_2 _existingUpdates = r1.e_2.a(_db, "updates");
        if (! _infoUpdates.equals(_existingUpdates)) {
          return new p1.s_2.c_2(false, "updates(com.tornetra.data.database.model.UpdatesDbModel).\n"
                  + " Expected:\n" + _infoUpdates + "\n"
                  + " Found:\n" + _existingUpdates);
        }
        final HashMap<String, r1.e_2.a_2> _columnsFinalGrades = new HashMap<String, r1.e_2.a_2>(2);
        _columnsFinalGrades.put("studentId", new r1.e_2.a_2("studentId", "TEXT", true, 1, null, 1));
        _columnsFinalGrades.put("subjects", new r1.e_2.a_2("subjects", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysFinalGrades = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesFinalGrades = new HashSet(0);
        final r1.e_2 _infoFinalGrades = new r1.e_2("finalGrades", _columnsFinalGrades, _foreignKeysFinalGrades, _indicesFinalGrades);
        final r1.e_2 _existingFinalGrades = r1.e_2.a(_db, "finalGrades");
        if (! _infoFinalGrades.equals(_existingFinalGrades)) {
          return new p1.s_2.c_2(false, "finalGrades(com.tornetra.data.database.model.FinalGradesDbModel).\n"
                  + " Expected:\n" + _infoFinalGrades + "\n"
                  + " Found:\n" + _existingFinalGrades);
        }
        final HashMap<String, r1.e_2.a_2> _columnsAd = new HashMap<String, r1.e_2.a_2>(1);
        _columnsAd.put("adType", new r1.e_2.a_2("adType", "TEXT", true, 1, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysAd = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesAd = new HashSet(0);
        final r1.e_2 _infoAd = new r1.e_2("ad", _columnsAd, _foreignKeysAd, _indicesAd);
        final r1.e_2 _existingAd = r1.e_2.a(_db, "ad");
        if (! _infoAd.equals(_existingAd)) {
          return new p1.s_2.c_2(false, "ad(com.tornetra.data.database.model.AdDbModel).\n"
                  + " Expected:\n" + _infoAd + "\n"
                  + " Found:\n" + _existingAd);
        }
        final HashMap<String, r1.e_2.a_2> _columnsTargeting = new HashMap<String, r1.e_2.a_2>(9);
        // This is the only table keyed by an INTEGER; every other table uses a TEXT key.
        _columnsTargeting.put("id", new r1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTargeting.put("puid1Concated", new r1.e_2.a_2("puid1Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid2Concated", new r1.e_2.a_2("puid2Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid3Concated", new r1.e_2.a_2("puid3Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid4Concated", new r1.e_2.a_2("puid4Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid5Concated", new r1.e_2.a_2("puid5Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid6Concated", new r1.e_2.a_2("puid6Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid7Concated", new r1.e_2.a_2("puid7Concated", "TEXT", false, 0, null, 1));
        _columnsTargeting.put("puid13Concated", new r1.e_2.a_2("puid13Concated", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysTargeting = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesTargeting = new HashSet(0);
        final r1.e_2 _infoTargeting = new r1.e_2("targeting", _columnsTargeting, _foreignKeysTargeting, _indicesTargeting);
        final r1.e_2 _existingTargeting = r1.e_2.a(_db, "targeting");
        if (! _infoTargeting.equals(_existingTargeting)) {
          return new p1.s_2.c_2(false, "targeting(com.tornetra.data.database.model.TargetingDbModel).\n"
                  + " Expected:\n" + _infoTargeting + "\n"
                  + " Found:\n" + _existingTargeting);
        }
        final HashMap<String, r1.e_2.a_2> _columnsProfileUserInfo = new HashMap<String, r1.e_2.a_2>(9);
        _columnsProfileUserInfo.put("userID", new r1.e_2.a_2("userID", "TEXT", true, 1, null, 1));
        // Every column of profileUserInfo is NOT NULL, so the model fields must all be non-null.
        _columnsProfileUserInfo.put("userName", new r1.e_2.a_2("userName", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("email", new r1.e_2.a_2("email", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("className", new r1.e_2.a_2("className", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("schoolName", new r1.e_2.a_2("schoolName", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("teacher", new r1.e_2.a_2("teacher", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("insuranceNumber", new r1.e_2.a_2("insuranceNumber", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("gender", new r1.e_2.a_2("gender", "TEXT", true, 0, null, 1));
        _columnsProfileUserInfo.put("marks", new r1.e_2.a_2("marks", "TEXT", true, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysProfileUserInfo = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesProfileUserInfo = new HashSet(0);
        final r1.e_2 _infoProfileUserInfo = new r1.e_2("profileUserInfo", _columnsProfileUserInfo, _foreignKeysProfileUserInfo, _indicesProfileUserInfo);
        final r1.e_2 _existingProfileUserInfo = r1.e_2.a(_db, "profileUserInfo");
        if (! _infoProfileUserInfo.equals(_existingProfileUserInfo)) {
          return new p1.s_2.c_2(false, "profileUserInfo(com.tornetra.data.database.model.ProfileUserInfoDbModel).\n"
                  + " Expected:\n" + _infoProfileUserInfo + "\n"
                  + " Found:\n" + _existingProfileUserInfo);
        }
        final HashMap<String, r1.e_2.a_2> _columnsUserSchools = new HashMap<String, r1.e_2.a_2>(2);
        _columnsUserSchools.put("userID", new r1.e_2.a_2("userID", "TEXT", true, 1, null, 1));
        _columnsUserSchools.put("schools", new r1.e_2.a_2("schools", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysUserSchools = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesUserSchools = new HashSet(0);
        final r1.e_2 _infoUserSchools = new r1.e_2("user_schools", _columnsUserSchools, _foreignKeysUserSchools, _indicesUserSchools);
        final r1.e_2 _existingUserSchools = r1.e_2.a(_db, "user_schools");
        if (! _infoUserSchools.equals(_existingUserSchools)) {
          return new p1.s_2.c_2(false, "user_schools(com.tornetra.data.database.model.UserSchoolsDbModel).\n"
                  + " Expected:\n" + _infoUserSchools + "\n"
                  + " Found:\n" + _existingUserSchools);
        }
        final HashMap<String, r1.e_2.a_2> _columnsMarkers = new HashMap<String, r1.e_2.a_2>(3);
        _columnsMarkers.put("studentId", new r1.e_2.a_2("studentId", "TEXT", true, 1, null, 1));
        _columnsMarkers.put("date", new r1.e_2.a_2("date", "TEXT", true, 2, null, 1));
        _columnsMarkers.put("item", new r1.e_2.a_2("item", "TEXT", false, 0, null, 1));
        final HashSet<r1.e_2.c_2> _foreignKeysMarkers = new HashSet<r1.e_2.c_2>(0);
        final HashSet _indicesMarkers = new HashSet(0);
        final r1.e_2 _infoMarkers = new r1.e_2("markers", _columnsMarkers, _foreignKeysMarkers, _indicesMarkers);
        final r1.e_2 _existingMarkers = r1.e_2.a(_db, "markers");
        if (! _infoMarkers.equals(_existingMarkers)) {
          return new p1.s_2.c_2(false, "markers(com.tornetra.data.database.model.MarkersDbModel).\n"
                  + " Expected:\n" + _infoMarkers + "\n"
                  + " Found:\n" + _existingMarkers);
        }
        // Reached only after all eighteen tables have matched.
        return new p1.s_2.c_2(true, null);
      }
    }, "2b9b1de928a4cbdada6c3174171fe29f", "41a1fafd9a45247973ed780ca8e60368");
    // Assembles the SQLite configuration from the context, the database name and the open
    // callback, then lets the factory from the config build the helper.
    final t1.h_2.b_2 _sqliteConfig = t1.h_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    // The helper factory comes from the caller's config, so the choice of SQLite implementation is
    // left to the builder.
    final t1.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers. A table left out of this list would never
   * trigger refreshes of queries that read it.
   */
  @Override
  public InvalidationTracker g() {
    // No FTS shadow tables and no views are present, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "student","period","schedule","message","user","user_subgroup","user_group","files","lessonMarks","announcement","diary","updates","finalGrades","ad","targeting","profileUserInfo","user_schools","markers");
  }

  /**
   * Records, for each DAO interface, the type converters it needs. Every entry is an empty list
   * because no DAO declares required converters.
   */
  @Override
  public Map p() {
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(StudentDao.class, StudentDaoImpl.emptyList());
    _typeConvertersMap.put(TeacherDao.class, TeacherDaoImpl.emptyList());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDaoImpl.emptyList());
    _typeConvertersMap.put(HomeworkDao.class, HomeworkDaoImpl.emptyList());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.emptyList());
    _typeConvertersMap.put(UserSubgroupDao.class, UserSubgroupDaoImpl.emptyList());
    _typeConvertersMap.put(UserGroupDao.class, UserGroupDaoImpl.emptyList());
    _typeConvertersMap.put(SubjectDao.class, SubjectDaoImpl.emptyList());
    _typeConvertersMap.put(LessonMarksDao.class, LessonMarksDaoImpl.emptyList());
    _typeConvertersMap.put(DiaryDao.class, DiaryDaoImpl.emptyList());
    _typeConvertersMap.put(MarkDao.class, MarkDaoImpl.emptyList());
    _typeConvertersMap.put(FinalGradesDao.class, FinalGradesDaoImpl.emptyList());
    _typeConvertersMap.put(MarkersDao.class, MarkersDaoImpl.emptyList());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDaoImpl.emptyList());
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.emptyList());
    _typeConvertersMap.put(TargetingDao.class, TargetingDaoImpl.emptyList());
    _typeConvertersMap.put(UserSchoolsDao.class, UserSchoolsDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  /**
   * There are no auto-migration specs, so the set is always empty.
   */
  @Override
  public Set o() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  /**
   * There are no auto-migrations; upgrades rely only on migrations supplied through the builder.
   */
  @Override
  public List j(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the fast path reads the volatile field without a lock, and the
   * synchronized re-check makes sure only one instance is ever created per database, even when
   * several threads race on the first call.
   */
  @Override
  public StudentDao getStudentDao() {
    if (studentDao != null) {
      return studentDao;
    } else {
      synchronized(this) {
        if(studentDao == null) {
          studentDao = new StudentDaoImpl(this);
        }
        return studentDao;
      }
    }
  }

  @Override
  public TeacherDao getTeacherDao() {
    if (periodDao != null) {
      return periodDao;
    } else {
      synchronized(this) {
        if(periodDao == null) {
          periodDao = new TeacherDaoImpl(this);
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

  @Override
  public HomeworkDao getHomeworkDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new HomeworkDaoImpl(this);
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

  /**
   * getFileDao returns the user subgroup DAO; the accessor names in this class do not describe
   * what they return.
   */
  @Override
  public UserSubgroupDao getFileDao() {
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

  /**
   * getPeriodDao returns the user group DAO, not the one for the period table.
   */
  @Override
  public UserGroupDao getPeriodDao() {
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

  @Override
  public SubjectDao getSubjectDao() {
    if (filesDao != null) {
      return filesDao;
    } else {
      synchronized(this) {
        if(filesDao == null) {
          filesDao = new SubjectDaoImpl(this);
        }
        return filesDao;
      }
    }
  }

  /**
   * getTopicDao hands out the lesson marks DAO.
   */
  @Override
  public LessonMarksDao getTopicDao() {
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

  /**
   * getLessonDao hands out the diary DAO, which is cached in the field named announcementDao.
   */
  @Override
  public DiaryDao getLessonDao() {
    if (announcementDao != null) {
      return announcementDao;
    } else {
      synchronized(this) {
        if(announcementDao == null) {
          announcementDao = new DiaryDaoImpl(this);
        }
        return announcementDao;
      }
    }
  }

  /**
   * getMarkDao caches its MarkDao instance in the field named diaryDao.
   */
  @Override
  public MarkDao getMarkDao() {
    if (diaryDao != null) {
      return diaryDao;
    } else {
      synchronized(this) {
        if(diaryDao == null) {
          diaryDao = new MarkDaoImpl(this);
        }
        return diaryDao;
      }
    }
  }

  /**
   * getOnlineLessonDao returns the final grades DAO.
   */
  @Override
  public FinalGradesDao getOnlineLessonDao() {
    if (onlineLessonDao != null) {
      return onlineLessonDao;
    } else {
      synchronized(this) {
        if(onlineLessonDao == null) {
          onlineLessonDao = new FinalGradesDaoImpl(this);
        }
        return onlineLessonDao;
      }
    }
  }

  /**
   * getAttachmentDao returns the markers DAO, which is cached in the field named topicDao.
   */
  @Override
  public MarkersDao getAttachmentDao() {
    if (topicDao != null) {
      return topicDao;
    } else {
      synchronized(this) {
        if(topicDao == null) {
          topicDao = new MarkersDaoImpl(this);
        }
        return topicDao;
      }
    }
  }

  /**
   * getResourceDao returns the user profile DAO, which is cached in the field named attachmentDao.
   */
  @Override
  public UserProfileDao getResourceDao() {
    if (attachmentDao != null) {
      return attachmentDao;
    } else {
      synchronized(this) {
        if(attachmentDao == null) {
          attachmentDao = new UserProfileDaoImpl(this);
        }
        return attachmentDao;
      }
    }
  }

  /**
   * getAttendanceDao returns the ProfileDao, which is cached in the field named resourceDao.
   */
  @Override
  public ProfileDao getAttendanceDao() {
    if (resourceDao != null) {
      return resourceDao;
    } else {
      synchronized(this) {
        if(resourceDao == null) {
          resourceDao = new ProfileDaoImpl(this);
        }
        return resourceDao;
      }
    }
  }

  /**
   * The targeting DAO is cached in the field named subjectDao.
   */
  @Override
  public TargetingDao getTargetingDao() {
    if (subjectDao != null) {
      return subjectDao;
    } else {
      synchronized(this) {
        if(subjectDao == null) {
          subjectDao = new TargetingDaoImpl(this);
        }
        return subjectDao;
      }
    }
  }

  /**
   * getCommentDao returns the user schools DAO.
   */
  @Override
  public UserSchoolsDao getCommentDao() {
    if (commentDao != null) {
      return commentDao;
    } else {
      synchronized(this) {
        if(commentDao == null) {
          commentDao = new UserSchoolsDaoImpl(this);
        }
        return commentDao;
      }
    }
  }
}
