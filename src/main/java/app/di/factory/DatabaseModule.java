/*
 * Dagger bindings for the local Room database and its DAOs. provideDatabase is @Singleton, so
 * within a component every DAO provider receives the same TornetraDatabase and draws its DAO from
 * it. The DAO providers are unscoped, but they only call a getter on that shared database, so they
 * open no connections of their own. Callers never touch the database file name or the builder;
 * changing the schema or the file means changing TornetraDatabase or DATABASE_NAME.
 */
package app.di.factory;

import android.content.Context;

import androidx.room.Room;

import app.dao.DiaryDao;
import app.dao.FinalGradesDao;
import app.dao.HomeworkDao;
import app.dao.LessonMarksDao;
import app.dao.MarkersDao;
import app.dao.MessagesDao;
import app.dao.ScheduleDao;
import app.dao.SettingsDao;
import app.dao.StorageDaoE;
import app.dao.StorageDaoS;
import app.dao.StorageDaoW;
import app.dao.StorageDaoY;
import app.dao.StudentDao;
import app.dao.UserGroupDao;
import app.dao.UserProfileDao;
import com.tornetra.data.database.TornetraDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Builds the file database and hands out its DAOs; each DAO provider returns the database's own
 * lazily created instance.
 */
@Module
public class DatabaseModule {

  /**
   * Name of the database file in the app's databases directory.
   */
  public static final String DATABASE_NAME = "tornetra.db";

  /**
   * The singleton scope keeps a single Room instance on the file; build() itself does not open the
   * file, since Room opens it on first access.
   */
  @Provides
  @Singleton
  public TornetraDatabase provideDatabase(Context context) {
    // No migrations or fallback options are set on the builder, so the Room defaults apply.
    return Room.databaseBuilder(context, TornetraDatabase.class, DATABASE_NAME).build();
  }

  @Provides
  public DiaryDao provideDiaryDao(TornetraDatabase database) {
    return database.getDiaryDao();
  }

  @Provides
  public FinalGradesDao provideFinalGradesDao(TornetraDatabase database) {
    return database.getFinalGradesDao();
  }

  /**
   * The HomeworkDao binding is served by the getFilesDao getter, so that getter decides what
   * homework consumers receive.
   */
  @Provides
  public HomeworkDao provideHomeworkDao(TornetraDatabase database) {
    return database.getFilesDao();
  }

  @Provides
  public LessonMarksDao provideLessonMarksDao(TornetraDatabase database) {
    return database.getLessonMarksDao();
  }

  @Provides
  public MarkersDao provideMarkersDao(TornetraDatabase database) {
    return database.getMarkersDao();
  }

  @Provides
  public MessagesDao provideMessagesDao(TornetraDatabase database) {
    return database.getMessagesDao();
  }

  @Provides
  public ScheduleDao provideScheduleDao(TornetraDatabase database) {
    return database.getScheduleDao();
  }

  @Provides
  public SettingsDao provideSettingsDao(TornetraDatabase database) {
    return database.getSettingsDao();
  }

  /**
   * The four storage DAO providers each delegate to the getter with the matching letter suffix.
   */
  @Provides
  public StorageDaoE provideStorageDaoE(TornetraDatabase database) {
    return database.getStorageDaoE();
  }

  @Provides
  public StorageDaoS provideStorageDaoS(TornetraDatabase database) {
    return database.getStorageDaoS();
  }

  @Provides
  public StorageDaoW provideStorageDaoW(TornetraDatabase database) {
    return database.getStorageDaoW();
  }

  @Provides
  public StorageDaoY provideStorageDaoY(TornetraDatabase database) {
    return database.getStorageDaoY();
  }

  @Provides
  public StudentDao provideStudentDao(TornetraDatabase database) {
    return database.getStudentDao();
  }

  @Provides
  public UserGroupDao provideUserGroupDao(TornetraDatabase database) {
    return database.getUserGroupDao();
  }

  /**
   * The UserProfileDao binding comes from getMessageDao, so that getter's return type must stay
   * assignable to UserProfileDao.
   */
  @Provides
  public UserProfileDao provideUserProfileDao(TornetraDatabase database) {
    return database.getMessageDao();
  }
}
