/*
 * Supplies a SnackbarHelper built by AboutUserModule.Companion.provideClient from an
 * AboutUserActivity. get() pulls the activity from the stored provider at call time, and
 * proxyProvideService takes it as an argument. Either way checkNotNullFromProvides turns a null
 * result into an exception at provision time.
 */
package app.aboutuser.di;

import com.tornetra.client.feature.aboutUser.view.AboutUserActivity;

import app.snackbar.SnackbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AboutUserServiceFactory implements Factory<SnackbarHelper> {
  public final Provider<AboutUserActivity> provider;

  public AboutUserServiceFactory(Provider<AboutUserActivity> provider) {
    this.provider = provider;
  }

  @Override
  public SnackbarHelper get() {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.provideClient(provider.get()));
  }

  public static AboutUserServiceFactory create(Provider<AboutUserActivity> provider) {
    return new AboutUserServiceFactory(provider);
  }

  public static SnackbarHelper proxyProvideService(AboutUserActivity instance) {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.provideClient(instance));
  }
}
