/*
 * Shows a paged list of update rows in a RecyclerView with pull-to-refresh, and acts as the view
 * that UpdatesPresenter drives. The presenter comes from the injected provider through
 * providePresenter, which the generated binder calls. Its calls follow one cycle: showLoading
 * picks an indicator, addData appends a page, and hideLoading clears the indicator. On a failed
 * page, showError appends the retry row instead. Both loadNextPage and retryUpdates ask the
 * presenter for the next page through loadUpdates. The injected fields must be set before
 * onViewCreated runs, because it uses them at once.
 */
package com.tornetra.client.feature.updates.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Screen
import provider.PresenterProvider
import app.model.UpdateItem
import app.provider3.ScrollDelegate
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.UpdatesFragmentBinding
import app.ui.loading.LoadingView
import spinner.StudentsSpinnerAdapter
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.client.feature.updates.presenter.UpdatesPresenter
import app.provider3.PageLoadListener
import app.ui.list2.UpdatesAdapter
import fragments.TitleProvider
import injection.BaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class UpdatesFragment : BaseFragment(), UpdatesView, LoadingView, PageLoadListener, TitleProvider {

    /**
     * The binding is inflated on first access, without synchronisation, so it may only be touched
     * from the main thread.
     */
    override val binding by lazy(NONE) { UpdatesFragmentBinding.inflate(layoutInflater) }

    @Inject
    lateinit var adapter: UpdatesAdapter
    @Inject
    lateinit var scrollDelegate: ScrollDelegate
    @Inject
    lateinit var stateHelper: StudentsSpinnerAdapter
    @Inject
    lateinit var snackbarDelegate: SnackbarHelper
    @Inject
    lateinit var providerPresenter: PresenterProvider<UpdatesPresenter>

    @InjectPresenter
    lateinit var presenter: UpdatesPresenter

    /**
     * Stays -1 until a saved state restores it. The restore falls back to 0 rather than -1 when
     * the key is absent.
     */
    var studentPosition: Int = UNINITIALIZED

    override fun getTitleRes() = R.string.updates

    override fun hideLoading() {
        // Both indicators are cleared, because showLoading turns on either one or the other
        // depending on whether the list is empty.
        binding.layoutRefresh.isRefreshing = false
        adapter.hideProgress()
    }

    override fun showMessage(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    @ProvidePresenter
    fun providePresenter(): UpdatesPresenter = providerPresenter.get()

    override fun showUpdateDialog() {
        // Removes every row, so the next addData starts from an empty list.
        adapter.clearItems()
    }

    override fun loadNextPage() {
        presenter.loadUpdates()
    }

    override fun showUpdateProgress() {
        // Scroll back to the top after a short delay
        disposables.add(
            Observable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // The timer emits once after 400 ms on the main thread, so the scroll runs on
                    // the UI thread.
                    scrollDelegate.scrollToTop()
                }
        )
    }

    fun resetScroll() {
        scrollDelegate.reset()
    }

    override fun addData(data: List<Any>) {
        // Only update rows are added; a page's rows go after those already shown.
        adapter.addItems(data.filterIsInstance<UpdateItem>())
        // The list is checked after the append. A page with no UpdateItem entries, for example an
        // empty page, leaves an empty list and shows the empty text.
        if (adapter.isEmpty) binding.textEmpty.setVisible(true)
    }

    override fun showUpdateError() {
        // This detach pairs with the attach in hideUpdateError.
        scrollDelegate.detach(binding.recyclerUpdates)
    }

    override fun hideUpdateError() {
        scrollDelegate.attach(binding.recyclerUpdates, true)
    }

    /** A failed page shows the retry row at the end of the list. */
    override fun showError() {
        adapter.addItems(listOf(UpdateItem.UpdateItemFirst))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so the position sits in the same bundle the fragment state uses.
        outState.putInt(STUDENT_KEY, studentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            layoutRefresh.setProgressBackgroundColorSchemeResource(R.color.refreshProgressBackground)
            layoutRefresh.setColorSchemeResources(R.color.refreshProgress)
            // A swipe calls refreshUpdates, not loadUpdates, so it goes through the presenter's
            // separate refresh path.
            layoutRefresh.setOnRefreshListener { presenter.refreshUpdates() }

            // The layout manager is set before the adapter, so rows can be laid out once data
            // arrives.
            recyclerUpdates.layoutManager = LinearLayoutManager(recyclerUpdates.context)
            recyclerUpdates.adapter = adapter
        }

        savedInstanceState?.let {
            studentPosition = it.getInt(STUDENT_KEY, 0)
        }

        // This runs on every view creation, including after a configuration change, so the list
        // always opens at the top.
        scrollDelegate.scrollToTop()

        // The callback is tied to the view's lifecycle, so it is removed with the view. While it
        // is active, Back finishes the whole activity instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )

        // The screen event is logged on each view creation, not only on the first.
        eventLogger.onEvent(Screen.UPDATES)
    }

    /**
     * The retry row is dropped first; an empty list shows the refresh spinner, a filled one the
     * progress row at its end.
     */
    override fun showLoading() {
        adapter.removeEmptyState()
        binding.textEmpty.setVisible(false)
        if (adapter.isEmpty) binding.layoutRefresh.isRefreshing = true else adapter.showProgress()
    }

    fun retryUpdates() {
        // Does the same as loadNextPage. The retry row has already been removed by showLoading.
        presenter.loadUpdates()
    }

    companion object {
        private const val STUDENT_KEY = "STUDENT_POSITION_SPINNER"
        private const val UNINITIALIZED = -1
    }
}
