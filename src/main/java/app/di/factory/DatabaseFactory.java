/*
 * Creates the TornetraDatabase that the DAO factories in this package take as input, by passing a
 * Context into DatabaseModule.provideDatabase. This class stores no database, so every get()
 * returns whatever the module gives at that call.
 */
package app.di.factory;

import android.content.Context;
import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TornetraDatabase from DatabaseModule, built with the Context from the provider.
 */
public final class DatabaseFactory implements Factory<TornetraDatabase> {
  public final DatabaseModule component;

  public final Provider<Context> provider;

  public DatabaseFactory(DatabaseModule component, Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public TornetraDatabase get() {
    return provideDatabase(component, provider.get());
  }

  public static DatabaseFactory create(DatabaseModule component, Provider<Context> provider) {
    return new DatabaseFactory(component, provider);
  }

  public static TornetraDatabase provideDatabase(DatabaseModule instance, Context context) {
    // A null database from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
