/*
 * Supplies StudentDao by passing the TornetraDatabase from databaseProvider to
 * DatabaseModule.provideStudentDao. get() resolves the database first and then asks the module, on
 * every call. No DAO is cached here.
 */
package app.di.factory;

import app.dao.StudentDao;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudentDaoFactory implements dagger.internal.Factory<StudentDao> {
  public final DatabaseModule module;

  public final dagger.internal.Provider<TornetraDatabase> databaseProvider;

  public StudentDaoFactory(DatabaseModule module, dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StudentDao get() {
    return provideStudentDao(module, databaseProvider.get());
  }

  public static StudentDaoFactory create(DatabaseModule module,
      dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    return new StudentDaoFactory(module, databaseProvider);
  }

  public static StudentDao provideStudentDao(DatabaseModule instance,
      TornetraDatabase database) {
    // A null DAO throws NullPointerException, so injected code may assume it is present.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStudentDao(database));
  }
}
