/*
 * Supplies ClipboardManager: get() fetches a Context from contextProvider and passes it, along
 * with the module, to provideClipboardManager, which calls SystemServicesModule. No result is
 * kept, so each get() reaches the module again.
 */
package app.di.factory;

import android.content.ClipboardManager;
import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClipboardManagerFactory implements dagger.internal.Factory<ClipboardManager> {
  public final SystemServicesModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public ClipboardManagerFactory(SystemServicesModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(module, contextProvider.get());
  }

  public static ClipboardManagerFactory create(SystemServicesModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ClipboardManagerFactory(module, contextProvider);
  }

  public static ClipboardManager provideClipboardManager(SystemServicesModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClipboardManager(context));
  }
}
