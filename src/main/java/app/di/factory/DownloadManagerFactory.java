/*
 * Supplies DownloadManager: get() takes a Context from contextProvider and passes it, with
 * SystemServicesModule, to provideDownloadManager. The factory stores only the module and the
 * provider, so every get() asks the module again.
 */
package app.di.factory;

import android.app.DownloadManager;
import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadManagerFactory implements dagger.internal.Factory<DownloadManager> {
  public final SystemServicesModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public DownloadManagerFactory(SystemServicesModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, contextProvider.get());
  }

  public static DownloadManagerFactory create(SystemServicesModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new DownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager provideDownloadManager(SystemServicesModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so injected
    // code may rely on a value.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context));
  }
}
