/*
 * Dagger factory that gets a SnackbarHelper from SchoolsModule.provideMessenger, giving it the
 * SchoolsActivity resolved from its provider on each get() call.
 */
package app.di.services;

import app.snackbar.SnackbarHelper;
import com.tornetra.client.feature.schools.view.SchoolsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchoolsNavigatorProvider implements Factory<SnackbarHelper> {
  public final SchoolsModule component;

  public final Provider<SchoolsActivity> provider;

  public SchoolsNavigatorProvider(SchoolsModule component, Provider<SchoolsActivity> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static SchoolsNavigatorProvider create(SchoolsModule component,
      Provider<SchoolsActivity> provider) {
    return new SchoolsNavigatorProvider(component, provider);
  }

  /**
   * Static path for callers that already hold the activity; like get(), it rejects a null result
   * from the module with a NullPointerException.
   */
  public static SnackbarHelper provideNavigator(SchoolsModule component,
      SchoolsActivity provider) {
    return Preconditions.checkNotNullFromProvides(component.provideMessenger(provider));
  }

  @Override
  public SnackbarHelper get() {
    return provideNavigator(component, provider.get());
  }
}
