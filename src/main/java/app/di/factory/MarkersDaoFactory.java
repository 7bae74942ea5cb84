/*
 * Supplies MarkersDao by resolving the TornetraDatabase provider and passing the result to
 * DatabaseModule.provideMarkersDao. Each get() repeats both steps, since this class keeps only the
 * module and the provider from create.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.MarkersDao;

/**
 * Supplies MarkersDao from the TornetraDatabase through DatabaseModule.provideMarkersDao.
 */
public final class MarkersDaoFactory implements Factory<MarkersDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public MarkersDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public MarkersDao get() {
    return provideMarkersDao(component, provider.get());
  }

  public static MarkersDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new MarkersDaoFactory(component, provider);
  }

  public static MarkersDao provideMarkersDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // Null from the module fails fast with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkersDao(tornetraDatabase));
  }
}
