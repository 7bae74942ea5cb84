/*
 * Dagger Android subcomponent that injects a ScheduleFragment from ScheduleModule's bindings; the
 * nested Factory creates one injector per fragment instance.
 */
package app.schedule;

import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ScheduleModule.class)
public interface ScheduleSubcomponent extends AndroidInjector<ScheduleFragment> {

  @Subcomponent.Factory
  interface ScheduleSubcomponentBuilder extends AndroidInjector.Factory<ScheduleFragment> {
  }
}
