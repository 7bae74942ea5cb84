package app.di.factory;

import app.dao.StudentDao;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudentDaoFactory implements jg.c_2<StudentDao> {
  public final DatabaseModule module;

  public final jg.g_2<TornetraDatabase> databaseProvider;

  public StudentDaoFactory(DatabaseModule module, jg.g_2<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StudentDao get() {
    return provideStudentDao(module, databaseProvider.get());
  }

  public static StudentDaoFactory create(DatabaseModule module,
      jg.g_2<TornetraDatabase> databaseProvider) {
    return new StudentDaoFactory(module, databaseProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static StudentDao provideStudentDao(DatabaseModule instance,
      TornetraDatabase database) {
    return jg.f_2.d(instance.provideStudentDao(database));
  }
}
