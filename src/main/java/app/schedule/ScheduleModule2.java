/*
 * Builds a non-null WeekPagerAdapter for a ScheduleFragment through
 * ScheduleModule.Companion.providePresenter, and checkNotNullFromProvides throws if the module
 * returns null. The class is abstract, so callers use the static method.
 */
package app.schedule;

import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import app.ui.schedule.WeekPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ScheduleModule2 implements Factory<WeekPagerAdapter> {

  public static WeekPagerAdapter provideScheduleDeps(ScheduleFragment target) {
    return Preconditions.checkNotNullFromProvides(
        ScheduleModule.Companion.providePresenter(target));
  }

}
