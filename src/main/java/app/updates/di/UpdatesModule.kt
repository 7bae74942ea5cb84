package app.updates.di

import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.provider3.ScrollDelegate
import app.ui.list2.UpdatesAdapter
import com.tornetra.client.feature.updates.view.UpdatesFragment
import dagger.Module
import dagger.Provides

/**
 * The updates list's adapter and endless scroll, both tied to the injected fragment, which loads
 * the next page (on scroll and on the retry row).
 */
@Module
abstract class UpdatesModule {

    /**
     * Provider methods live in an annotated companion object, so Dagger can call them without an
     * instance of the abstract module.
     */
    @Module
    companion object {

        /**
         * The injected fragment is passed last to the adapter, which lets the retry row reach it.
         */
        @Provides
        fun createAdapter(
            fragment: UpdatesFragment,
            tooltipDelegate: CommentBubbleRenderer,
            tooltipGravityDelegate: ScreenPositionChecker
        ): UpdatesAdapter = UpdatesAdapter(tooltipDelegate, tooltipGravityDelegate, fragment)

        /**
         * The scroll delegate reports to the same fragment, which loads the next page.
         */
        @Provides
        fun createScrollDelegate(fragment: UpdatesFragment): ScrollDelegate = ScrollDelegate(fragment)
    }
}
