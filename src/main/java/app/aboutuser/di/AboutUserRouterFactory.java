/*
 * Supplies a Navigator for the graph. get() takes the AboutUserActivity from its provider and
 * hands it to AboutUserModule.Companion.provideRouter, while proxyProvideRouter runs the same call
 * on an activity passed in directly. A null Navigator from the module fails in
 * checkNotNullFromProvides instead of reaching the injected class.
 */
package app.aboutuser.di;

import com.tornetra.client.feature.aboutUser.view.AboutUserActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.Navigator;

public final class AboutUserRouterFactory implements Factory<Navigator> {
  public final Provider<AboutUserActivity> provider;

  public AboutUserRouterFactory(Provider<AboutUserActivity> provider) {
    this.provider = provider;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.provideRouter(provider.get()));
  }

  public static AboutUserRouterFactory create(Provider<AboutUserActivity> provider) {
    return new AboutUserRouterFactory(provider);
  }

  public static Navigator proxyProvideRouter(AboutUserActivity instance) {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.provideRouter(instance));
  }
}
