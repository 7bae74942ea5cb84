package morefragment

import app.more.view.MoreView
import com.tornetra.client.feature.more.view.MoreFragment
import dagger.Module
import dagger.Provides
import ui.menu.MenuItemAdapter

@Module
class MoreFragmentProvider {
    /**
     * Exposes the fragment as its view contract, so callers depend only on MoreView.
     */
    @Provides
    fun asProvider(fragment: MoreFragment): MoreView = fragment

    /** The More list's adapter reports its clicks to the fragment. */
    @Provides
    fun provideAdapter(fragment: MoreFragment): MenuItemAdapter = MenuItemAdapter(fragment)
}
