/*
 * Builds a LessonMarksDao for Dagger. get() fetches the TornetraDatabase, then the static
 * provideLessonMarksDao asks the module for the DAO and null-checks it. The static method can also
 * be called directly with a database already in hand, skipping the provider.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.LessonMarksDao;

/**
 * Supplies LessonMarksDao from the TornetraDatabase through DatabaseModule.provideLessonMarksDao.
 */
public final class LessonMarksDaoFactory implements Factory<LessonMarksDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public LessonMarksDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public LessonMarksDao get() {
    return provideLessonMarksDao(component, provider.get());
  }

  public static LessonMarksDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new LessonMarksDaoFactory(component, provider);
  }

  public static LessonMarksDao provideLessonMarksDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // checkNotNullFromProvides throws NullPointerException on null, so the binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonMarksDao(tornetraDatabase));
  }
}
