/*
 * Supplies MessagesDao by passing the TornetraDatabase from its provider into
 * DatabaseModule.provideMessagesDao. The provider is read on each get(), so the DAO follows
 * whatever database instance the provider returns at that moment.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.MessagesDao;

/**
 * Supplies MessagesDao from the TornetraDatabase through DatabaseModule.provideMessagesDao.
 */
public final class MessagesDaoFactory implements Factory<MessagesDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public MessagesDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public MessagesDao get() {
    return provideMessagesDao(component, provider.get());
  }

  public static MessagesDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new MessagesDaoFactory(component, provider);
  }

  public static MessagesDao provideMessagesDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // Null from provideMessagesDao throws NullPointerException rather than reaching the class
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesDao(tornetraDatabase));
  }
}
