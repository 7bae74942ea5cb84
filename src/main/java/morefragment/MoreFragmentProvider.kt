package morefragment

import app.more.view.MoreContract
import com.tornetra.client.feature.more.view.MoreFragment

class MoreFragmentProvider {
    /**
     * Exposes the fragment as its view contract, so callers depend only on MoreContract.MoreView.
     */
    fun asProvider(fragment: MoreFragment): MoreContract.MoreView = fragment
}
