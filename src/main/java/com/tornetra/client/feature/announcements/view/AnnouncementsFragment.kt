/*
 * Shows a paged announcements list in a RecyclerView inside a pull-to-refresh layout, acting as
 * the passive view for AnnouncementsPresenter. The presenter drives it through the view callbacks:
 * showProgress, then showData or showError, then hideProgress, with clearData emptying the adapter
 * before a fresh load. The adapter calls back through the contract for paging, retries and item
 * clicks, which pass straight to the presenter. Whether the adapter holds items decides where
 * progress and errors appear: a full-screen spinner and error layout when empty, inline rows
 * otherwise.
 */
package com.tornetra.client.feature.announcements.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import b4.BaseFragment
import com.tornetra.client.R
import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter
import com.jakewharton.rxbinding3.view.clicks
import f5.AnnouncementsAdapter
import f5.AnnouncementsContract
import i4.ScrollDelegate
import i5.AnnouncementsView
import io.reactivex.rxkotlin.addTo
import app.snackbar.MessageType
import j4.SnackbarDelegate
import javax.inject.Inject
import l6.ScreenView
import m4.ScreenType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.ui.util.setVisible
import s4.FragmentAnnouncementsBinding
import ud.ProviderPresenter
import x8.AnnouncementItem

class AnnouncementsFragment : BaseFragment(), AnnouncementsView, ScreenView, AnnouncementsContract {

    companion object

    @Inject
    lateinit var snackbarDelegate: SnackbarDelegate

    @Inject
    lateinit var scrollDelegate: ScrollDelegate

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var adapter: AnnouncementsAdapter

    @Inject
    lateinit var providerPresenter: ProviderPresenter

    @InjectPresenter
    lateinit var presenter: AnnouncementsPresenter

    /**
     * Inflated on first access and kept for the fragment's lifetime; there is no locking, so it
     * must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentAnnouncementsBinding.inflate(layoutInflater) }

    /**
     * Moxy calls this to build the presenter, taken from the injected provider and cast to the
     * concrete type; a provider returning another type fails with ClassCastException.
     */
    @ProvidePresenter
    fun createPresenter() = providerPresenter.get() as AnnouncementsPresenter


    override fun viewBinding() = binding


    override fun showMessage(type: MessageType, text: String) =
        snackbarDelegate.show(type, text)

    override fun scrollToTop() =
        scrollDelegate.scrollToTop()

    override fun onLoadMore() =
        presenter.loadAnnouncements()

    override fun clearData() =
        adapter.clear()

    /**
     * Items are appended, not replaced, so a reload depends on clearData running first; the empty
     * text shows only if the adapter is still empty after appending.
     */
    override fun showData(data: List<AnnouncementItem>) {
        binding.layoutError.setVisible(false)
        adapter.addItems(data)
        binding.textEmpty.setVisible(adapter.isEmpty())
    }

    override fun titleRes() =
        R.string.announcements

    /**
     * With an empty list the full-screen error layout shows and the inline error row is removed;
     * with items already shown the list stays and an error row appears in it instead.
     */
    override fun showError() {
        binding.apply {
            layoutError.setVisible(adapter.isEmpty())
            textEmpty.setVisible(false)
        }

        if (adapter.isEmpty()) adapter.hideErrorItem() else adapter.showErrorItem()
    }

    /**
     * A true flag loads the next page and a false one refreshes, so the retry button, which passes
     * false, reloads from the start.
     */
    override fun onRetry(refresh: Boolean) {
        if (refresh) presenter.loadAnnouncements()
        else presenter.refreshAnnouncements()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            layoutManager = this@AnnouncementsFragment.layoutManager
            adapter = this@AnnouncementsFragment.adapter
            // The second argument is true only on a fresh creation, not when the fragment is
            // restored from saved state.
            scrollDelegate.attach(this, savedInstanceState == null)
        }

        binding.refreshLayout.run {
            setProgressBackgroundColorSchemeResource(R.color.refreshProgressBackground)
            setColorSchemeResources(R.color.refreshProgress)
            setOnRefreshListener { presenter.refreshAnnouncements() }
        }

        // The full-screen retry button passes false, which routes to refreshAnnouncements.
        binding.buttonRetry
            .clicks()
            .subscribe { onRetry(false) }
            .addTo(disposables)

        screenLogger.log(ScreenType.ANNOUNCEMENTS)
    }


    override fun hideProgress() =
        binding.run {
            refreshLayout.isRefreshing = false
            adapter.hideLoading()
        }

    override fun updateAnnouncement(announcement: AnnouncementItem) {
        // The list jumps to the top only when the adapter's update reports true.
        if (adapter.update(announcement)) binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Clears any earlier error first; an empty list shows the pull-to-refresh spinner, otherwise
     * the adapter shows its loading row.
     */
    override fun showProgress() =
        binding.run {
            adapter.hideErrorItem()
            layoutError.setVisible(false)

            if (adapter.isEmpty()) refreshLayout.isRefreshing = true
            else adapter.showLoading()
        }

    override fun onAnnouncementClick(message: AnnouncementItem) =
        presenter.onAnnouncementClick(message)
}
