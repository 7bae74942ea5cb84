/*
 * Holds only a static helper that asks SchoolsModule for a Cicerone Navigator bound to a given
 * SchoolsActivity, rejecting a null result.
 */
package app.di.services;

import com.tornetra.client.feature.schools.view.SchoolsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.github.terrakok.cicerone.Navigator;

public abstract class SchoolsProvider implements Factory<Navigator> {
  public static Navigator provideSchools(SchoolsModule component, SchoolsActivity activity) {
    return Preconditions.checkNotNullFromProvides(component.provideNavigator(activity));
  }
}
