/*
 * Shows the announcements list and forwards user actions to AnnouncementsPresenter, which drives
 * the screen back through the AnnouncementsView calls. Moxy gets the presenter through
 * providePresenter from the injected provider and assigns it to presenter. Pull-to-refresh and the
 * retry button restart from the first page, while loadNextPage and setRefreshing(true) fetch the
 * next one. Loading and error states show full-screen when the adapter is empty and as list
 * footers otherwise.
 */
package com.tornetra.client.feature.announcements.view

import app.analytics.Screen
import android.content.Intent
import android.view.MenuItem
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import app.announcements.AnnouncementsAdapter
import app.announcements.AnnouncementClickHandler
import mvp.MessageView
import announcements.ui.AnnouncementsView
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter
import com.tornetra.client.feature.main.view.MainActivity
import com.jakewharton.rxbinding3.view.clicks
import app.ui.binding.AnnouncementsBinding
import app.provider3.ScrollDelegate
import app.ui.util.setVisible
import app.support.InsetsHandler
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import app.model.Announcement
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper

class AnnouncementsActivity : BaseToolbarActivity(), AnnouncementsView, MessageView, AnnouncementClickHandler {

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var scrollDelegate: ScrollDelegate

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var adapter: AnnouncementsAdapter

    @Inject
    lateinit var providerPresenter: Provider<AnnouncementsPresenter>

    @Inject
    lateinit var navigator: Navigator

    override val navigationScreen: Navigator get() = navigator

    @InjectPresenter
    lateinit var presenter: AnnouncementsPresenter

    /**
     * Moxy calls this when it needs a presenter, and the instance comes from the injected
     * provider.
     */
    @ProvidePresenter
    fun providePresenter(): AnnouncementsPresenter {
        return providerPresenter.get() as AnnouncementsPresenter
    }

    /**
     * NONE mode skips locking, so the binding must only be touched from one thread.
     */
    override val viewBinding: AnnouncementsBinding by lazy(LazyThreadSafetyMode.NONE) {
        AnnouncementsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setupToolbar(viewBinding.toolbarLayout.toolbar)
        setTitle(R.string.announcements)
        viewBinding.announcementsList.layoutManager = layoutManager
        viewBinding.announcementsList.adapter = adapter
        scrollDelegate.attach(viewBinding.announcementsList, false)
        viewBinding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refreshProgressBackground)
        viewBinding.refreshLayout.setColorSchemeResources(R.color.refreshProgress)
        viewBinding.refreshLayout.setOnRefreshListener {
            presenter.refreshAnnouncements()
        }
        // Retry goes through setRefreshing(false), which reloads from the first page rather than
        // fetching the next one.
        viewBinding.retryButton
            .clicks()
            .subscribe { setRefreshing(false) }
            .addTo(disposables)
        eventLogger.onEvent(Screen.ANNOUNCEMENTS)

        // Pads the root with the side insets, the toolbar with the top inset and the refresh
        // layout with the bottom inset, keeping each view's other paddings.
        InsetsHandler(viewBinding.rootView).install { insets, _, _ ->
            viewBinding.rootView.setPadding(insets.left, viewBinding.rootView.paddingTop, insets.right, viewBinding.rootView.paddingBottom)
            viewBinding.toolbarLayout.toolbar.setPadding(viewBinding.toolbarLayout.toolbar.paddingLeft, insets.top, viewBinding.toolbarLayout.toolbar.paddingRight, viewBinding.toolbarLayout.toolbar.paddingBottom)
            viewBinding.refreshLayout.setPadding(viewBinding.refreshLayout.paddingLeft, viewBinding.refreshLayout.paddingTop, viewBinding.refreshLayout.paddingRight, insets.bottom)
        }
    }

    /**
     * With an empty adapter the pull-to-refresh spinner shows; otherwise a loading footer appears
     * under the items. Any error footer or error layout is hidden first.
     */
    override fun showLoading() {
        adapter.hideErrorFooter()
        viewBinding.errorLayout.setVisible(false)
        if (adapter.isEmpty()) {
            viewBinding.refreshLayout.isRefreshing = true
        } else {
            adapter.showLoadingFooter()
        }
    }

    override fun hideLoading() {
        viewBinding.refreshLayout.isRefreshing = false
        adapter.hideLoadingFooter()
    }

    /**
     * Only Announcement items are merged; the empty text shows when the adapter is still empty
     * after merging, for example after a first page with no items.
     */
    override fun addData(data: List<Any>) {
        viewBinding.errorLayout.setVisible(false)
        adapter.mergeItems(data.filterIsInstance<Announcement>())
        viewBinding.textEmpty.setVisible(adapter.isEmpty())
    }

    override fun onAnnouncementClicked(message: Announcement) {
        presenter.openAnnouncement(message)
    }

    override fun showMessage(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun clearData() {
        adapter.clearItems()
    }

    /**
     * With an empty list the full-screen error layout shows and the footer is hidden; with items,
     * the error layout hides and an error footer goes below the items. The empty text is hidden
     * either way.
     */
    override fun showError() {
        viewBinding.errorLayout.setVisible(adapter.isEmpty())
        viewBinding.textEmpty.setVisible(false)
        if (adapter.isEmpty()) {
            adapter.hideErrorFooter()
        } else {
            adapter.showErrorFooter()
        }
    }

    fun scrollToTop() {
        scrollDelegate.scrollToTop()
    }

    /**
     * Paging requests from the list land in loadAnnouncements, which uses pageDelegate's current
     * page.
     */
    override fun loadNextPage() {
        presenter.loadAnnouncements()
    }

    // true loads the next page, false reloads the list from the start
    override fun setRefreshing(enable: Boolean) {
        if (enable) {
            presenter.loadAnnouncements()
        } else {
            presenter.refreshAnnouncements()
        }
    }

    /**
     * A change that upsertAnnouncement answers with true brings the list back to position 0;
     * otherwise the scroll position is kept.
     */
    override fun updateAnnouncement(announcement: Announcement) {
        if (adapter.upsertAnnouncement(announcement))
            viewBinding.announcementsList.scrollToPosition(0)
    }

    /**
     * Back follows the same route as the toolbar home button.
     */
    override fun onBackPressed() {
        navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * As the task root there is no screen below, so a back stack with MainActivity is built and
     * started rather than just finishing; otherwise the router exits this screen.
     */
    private fun navigateUp() {
        if (isTaskRoot) {
            val mainIntent = Intent(this, MainActivity::class.java)
            TaskStackBuilder.create(this)
                .addParentStack(MainActivity::class.java)
                .addNextIntent(mainIntent)
                .startActivities()
        } else {
            presenter.navigateBack()
        }
    }
}
