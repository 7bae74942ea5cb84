/*
 * Shows a folder's message list in a RecyclerView and passes user and scroll events to
 * MessageListPresenter, which calls back through the MessageListView methods. The injected layout
 * manager, adapter and scroll delegate are attached to the recycler in onViewCreated. Whether the
 * adapter has rows decides if loading shows as the pull-to-refresh spinner or as an in-list item.
 * The filter comes from AuthDataSource: its current token is applied on resume, and later session
 * values are applied until the subscription is disposed on pause.
 */
package com.tornetra.client.feature.messageList.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.AuthDataSource
import app.model.MessageViewModel
import app.provider.MessageAdapter
import app.provider.ResultCallback
import app.provider3.ScrollDelegate
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.FragmentMessageListBinding
import app.ui.util.setVisibleOrInvisible
import com.tornetra.client.R
import com.tornetra.client.feature.messageList.presenter.MessageListPresenter
import injection.BaseFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import message.MessageFolderType

class MessageListFragment : BaseFragment(), MessageListView,
    ResultCallback

{

    // LazyThreadSafetyMode.NONE drops locking, so the binding must be read from the main thread
    // only; the first read inflates the layout.
    override val binding: FragmentMessageListBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentMessageListBinding.inflate(layoutInflater)
    }

    @InjectPresenter
    lateinit var presenter: MessageListPresenter

    // A new presenter instance is taken from the injected provider on every call
    @ProvidePresenter
    fun providePresenter(): MessageListPresenter = presenterProvider.get()

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper
    @Inject
    lateinit var messagesFilterObserver: AuthDataSource
    @Inject
    lateinit var scrollDelegate: ScrollDelegate
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var adapter: MessageAdapter

    @Inject
    lateinit var presenterProvider: Provider<MessageListPresenter>

    // Holds the session subscription opened in onResume; it is replaced on each resume and
    // disposed in onPause, so no filter updates reach the presenter while paused.
    private var subscription: Disposable? = null

    //region View lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messagesRecycler.apply {
            layoutManager = this@MessageListFragment.layoutManager
            adapter = this@MessageListFragment.adapter
        }
        // The flag is true only on a fresh creation and false when the fragment is rebuilt from
        // saved state.
        scrollDelegate.attach(binding.messagesRecycler, savedInstanceState == null)

        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refreshProgressBackground)
        binding.refreshLayout.setColorSchemeResources(R.color.refreshProgress)
        binding.refreshLayout.setOnRefreshListener { presenter.reload() }
    }

    override fun onResume() {
        super.onResume()
        // The current token is applied first, so the list is filtered before the session stream
        // emits anything; a null token is passed as an empty string.
        presenter.setFilter(messagesFilterObserver.getToken().orEmpty())
        subscription = messagesFilterObserver.getSession().subscribe {
            presenter.setFilter(it as String)
        }

        scrollDelegate.restoreScroll()
    }

    override fun onPause() {
        subscription?.dispose()
        super.onPause()
    }
    //endregion

    override fun addData(data: List<Any>) {
        // Items that are not MessageViewModel are dropped, and the empty-state text is recomputed
        // after every batch.
        adapter.addMessages(data.filterIsInstance<MessageViewModel>())
        binding.emptyMessage.setVisibleOrInvisible(adapter.isEmpty())
    }

    override fun showMessages(message: MessageViewModel) {
        val isPositionChanged = adapter.upsertMessage(message)
        // The list jumps to the top only when upsertMessage reports that the item's position
        // changed.
        if (isPositionChanged) binding.messagesRecycler.scrollToPosition(0)
    }

    override fun showLoading() {
        // With no rows yet the pull-to-refresh spinner is used; otherwise the adapter shows its
        // own loading item, which is why hideLoading clears both.
        if (adapter.isEmpty()) binding.refreshLayout.isRefreshing = true
        else adapter.showLoading()
    }

    override fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
        adapter.hideLoading()
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showEmptyState() {
        adapter.clear()
    }

    override fun showError() {
        adapter.showError()
    }

    override fun finishLoadingPage() {
        scrollDelegate.reset()
    }

    override fun loadNextPage() {
        presenter.loadMessages()
    }

    override fun accept(message: MessageViewModel) = presenter.openMessage(message)

    // Both reset and loadNextPage ask the presenter for another load.
    override fun reset() {
        presenter.loadMessages()
    }

    companion object {
        fun newInstance(messagesType: MessageFolderType) = MessageListFragment().apply {
            arguments = Bundle().apply {
                // The enum ordinal is stored, so reordering MessageFolderType constants would
                // change which folder a saved argument refers to.
                putInt("BUNDLE_MESSAGES_TYPE", messagesType.ordinal)
            }
        }
    }
}
