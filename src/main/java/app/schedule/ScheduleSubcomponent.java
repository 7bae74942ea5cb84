package app.schedule;

import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import injector.AndroidInjector;

/**
 * Subcomponent that injects a ScheduleFragment; the nested builder is the factory type used to
 * create it.
 */
public interface ScheduleSubcomponent extends AndroidInjector<ScheduleFragment> {

  interface ScheduleSubcomponentBuilder extends AndroidInjector.Factory<ScheduleFragment> {
  }
}
