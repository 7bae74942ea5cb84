/*
 * Provides the grades pager adapter for the marks fragment, built from that fragment.
 */
package app.marks.di

import app.ui.pager.GradesPagerAdapter
import com.tornetra.client.feature.marks.view.MarksFragment
import dagger.Module
import dagger.Provides

@Module
abstract class MarksModule {

    @Module
    companion object {

        @Provides
        fun createPresenter(fragment: MarksFragment): GradesPagerAdapter {
            return GradesPagerAdapter(fragment)
        }
    }
}
