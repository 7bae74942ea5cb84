/*
 * Dagger factory that builds a ContentPresenter from a ProfileRepository and a ConfigRepository,
 * each pulled from its provider when get() runs.
 */
package app.presenters;

import repository.ConfigRepository;
import repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentPresenterFactory implements Factory<ContentPresenter> {
  public final Provider<ProfileRepository> presenterDataProvider;

  public final Provider<ConfigRepository> configProvider;

  public ContentPresenterFactory(Provider<ProfileRepository> presenterDataProvider,
                                 Provider<ConfigRepository> configProvider) {
    this.presenterDataProvider = presenterDataProvider;
    this.configProvider = configProvider;
  }

  public static ContentPresenterFactory create(
      Provider<ProfileRepository> presenterDataProvider, Provider<ConfigRepository> configProvider) {
    return new ContentPresenterFactory(presenterDataProvider, configProvider);
  }

  public static ContentPresenter createPresenter(ProfileRepository presenterData, ConfigRepository config) {
    return new ContentPresenter(presenterData, config);
  }

  @Override
  public ContentPresenter get() {
    // Both providers are queried on every call and a new presenter is returned each time.
    // createPresenter can be called directly when the two repositories are already at hand.
    return createPresenter(presenterDataProvider.get(), configProvider.get());
  }
}
