/*
 * Dagger module whose providePresenter, despite its name, returns a WeekPagerAdapter built on the
 * ScheduleFragment.
 */
package app.schedule

import app.ui.schedule.WeekPagerAdapter
import com.tornetra.client.feature.schedule.view.ScheduleFragment
import dagger.Module
import dagger.Provides

@Module
abstract class ScheduleModule {

    companion object {

        @Provides
        fun providePresenter(fragment: ScheduleFragment) =
            WeekPagerAdapter(fragment)

    }

}
