package app.di;

import android.content.Context;
import app.di.factory.AnalyticsFactory;
import app.di.factory.AppModule;
import app.di.factory.PrefManagerFactory;
import app.storage.DataStoreSettings;
import app.storage.PrefManager;
import com.tornetra.client.app.TorneTraApp;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;
import theme.ThemeSource;

/**
 * The app's DI root, in the form Dagger generates: application-scoped providers built from the
 * modules' factories, and the injectors dagger.android dispatches to for each activity, fragment
 * and service.
 */
public final class Components implements AndroidInjector<TorneTraApp> {
  private final TorneTraApp app;

  private final AppModule appModule;

  private Provider<ThemeSource> themeSourceProvider;

  private Provider<DataStoreSettings> dataStoreSettingsProvider;

  private Provider<PrefManager> prefManagerProvider;

  private Components(TorneTraApp app, AppModule appModule) {
    this.app = app;
    this.appModule = appModule;
    initialize();
  }

  public static AndroidInjector.Factory<TorneTraApp> factory() {
    return new Factory();
  }

  private void initialize() {
    Context context = app;
    this.themeSourceProvider = DoubleCheck.provider(AnalyticsFactory.create(appModule));
    this.dataStoreSettingsProvider = DoubleCheck.provider(() -> new DataStoreSettings(context));
    this.prefManagerProvider = PrefManagerFactory.create(appModule, dataStoreSettingsProvider);
  }

  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    return Collections.emptyMap();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), Collections.emptyMap());
  }

  @Override
  public void inject(TorneTraApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    instance.themeSwitcher = themeSourceProvider.get();
    instance.prefManager = prefManagerProvider.get();
  }

  private static final class Factory implements AndroidInjector.Factory<TorneTraApp> {
    @Override
    public AndroidInjector<TorneTraApp> create(TorneTraApp app) {
      Preconditions.checkNotNull(app);
      return new Components(app, new AppModule(app));
    }
  }
}
