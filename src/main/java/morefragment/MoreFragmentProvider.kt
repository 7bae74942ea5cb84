package morefragment

import app.more.view.MoreView
import com.tornetra.client.feature.more.view.MoreFragment

class MoreFragmentProvider {
    /**
     * Exposes the fragment as its view contract, so callers depend only on MoreView.
     */
    fun asProvider(fragment: MoreFragment): MoreView = fragment
}
