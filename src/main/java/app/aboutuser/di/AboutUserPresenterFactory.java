/*
 * Supplies AboutUserPresenter.Data to the dependency graph. get() asks the held provider for the
 * current AboutUserActivity and passes it to AboutUserModule.Companion.providePresenter, while
 * proxyProvidePresenter makes the same call on an activity given directly. On both paths
 * checkNotNullFromProvides throws if the module returns null, so no null presenter data reaches an
 * injected class.
 */
package app.aboutuser.di;

import com.tornetra.client.feature.aboutUser.presenter.AboutUserPresenter;
import com.tornetra.client.feature.aboutUser.view.AboutUserActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AboutUserPresenterFactory implements Factory<AboutUserPresenter.Data> {
  public final Provider<AboutUserActivity> provider;

  public AboutUserPresenterFactory(Provider<AboutUserActivity> provider) {
    this.provider = provider;
  }

  @Override
  public AboutUserPresenter.Data get() {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.providePresenter(provider.get()));
  }

  public static AboutUserPresenterFactory create(Provider<AboutUserActivity> provider) {
    return new AboutUserPresenterFactory(provider);
  }

  public static AboutUserPresenter.Data proxyProvidePresenter(AboutUserActivity instance) {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.providePresenter(instance));
  }
}
