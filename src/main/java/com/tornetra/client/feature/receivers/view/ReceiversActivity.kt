/*
 * Shows a searchable list of receiver groups with a retry panel and a submit menu action, and
 * routes user input to a Moxy presenter that calls back through the view methods. Search text,
 * retry clicks, item toggles and the submit item each end in a presenter call. showLoading,
 * hideLoading, updateEmptyState and displayReceivers share the progress, empty-text and retry
 * views, so only one state shows at a time. Each Rx subscription is added to disposables.
 */
package com.tornetra.client.feature.receivers.view

import app.analytics.Screen
import android.view.Menu
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityReceiverBinding
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.feature.receivers.presenter.ReceiversPresenter
import ui.InsetsTracker
import ui.clicks
import ui.itemClicks
import ui.textChanges
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.LazyThreadSafetyMode.NONE
import userlist.adapters.MessageSource
import app.model.ReceiverViewModel
import app.model.UserGroupViewModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import provider.PresenterProvider
import app.receivers.di2.ReceiversView
import io.reactivex.rxkotlin.addTo
import routing.SchedulersProvider
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.util.setVisibleOrInvisible

class ReceiversActivity : BaseToolbarActivity(), ReceiversView, MessageSource.ItemToggleListener {

    /**
     * These lateinit fields must be assigned before initViews or createPresenter reads them, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var providerPresenter: PresenterProvider<ReceiversPresenter>

    @InjectPresenter lateinit var presenter: ReceiversPresenter
    lateinit var adapterReceiver: MessageSource
    lateinit var navigator: Navigator

    lateinit var snackbarDelegate: SnackbarHelper
    lateinit var schedulers: SchedulersProvider

    /**
     * Inflated once, on first access, with no locking, so it is only safe to read from the main
     * thread.
     */
    private val binding by lazy(NONE) { ActivityReceiverBinding.inflate(layoutInflater) }
    override val viewBinding get() = binding
    override val navigationScreen get() = navigator

    override fun showLoading() {
        with(viewBinding) {
            textEmpty.setVisibleOrInvisible(false)
            progressBar.setVisibleOrInvisible(true)
            layoutRetry.setVisibleOrInvisible(false)
        }
    }

    override fun hideLoading() {
        viewBinding.progressBar.setVisibleOrInvisible(false)
    }

    /**
     * Always hides the empty text and shows the retry panel only when the adapter holds no items.
     */
    fun updateEmptyState() {
        with(viewBinding) {
            textEmpty.setVisibleOrInvisible(false)
            layoutRetry.setVisibleOrInvisible(adapterReceiver.isEmpty2())
        }
    }

    override fun initViews() = with(viewBinding) {
        setupToolbar(toolbarLayout.toolbar)
        setToolbarTitle(getString(R.string.to_title))
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterReceiver
        }
        tryToRefresh.clicks().subscribe { presenter.loadGroups() }.addTo(disposables)
        imageClear.clicks().subscribe { editSearch.setText("") }.addTo(disposables)
        // doOnNext runs on every keystroke, before the debounce, so the clear icon reacts at once.
        // Typing "ab" within 400 ms sends one search for "ab". debounce emits on RxJava's
        // computation scheduler, so the result is moved back to the main thread before the
        // presenter call.
        editSearch.textChanges()
            .doOnNext { imageClear.setVisibleOrInvisible(it.isNotEmpty()) }
            .debounce(400, MILLISECONDS)
            .observeOn(schedulers.mainThread())
            .subscribe { searchQuery -> presenter.searchReceivers(searchQuery.toString()) }
            .addTo(disposables)

        eventLogger.onEvent(Screen.RECEIVERS)

        // Adjust paddings according to system insets.
        InsetsTracker(root).track { bars, isKeyboardVisible, imeBottomInset ->
            // Apply the top inset to Toolbar.
            with(toolbarLayout.toolbar) {
                setPadding(paddingLeft, bars.top, paddingRight, paddingBottom)
            }
            // Apply the bottom inset and IME inset to RecyclerView.
            with(recyclerView) {
                // While the keyboard is open, the IME inset replaces the navigation bar inset, so
                // the last rows can scroll above the keyboard.
                setPadding(paddingLeft, paddingTop, paddingRight, if (isKeyboardVisible) imeBottomInset else bars.bottom)
            }
            // Apply the horizontal paddings to the root layout.
            with(root) {
                // The top inset already goes to the toolbar, so the root keeps its current top
                // padding and takes only the side insets.
                val top = paddingTop
                setPadding(bars.left, top, bars.right, paddingBottom)
            }
        }
    }


    override fun displayReceivers(list: List<UserGroupViewModel>) {
        with(viewBinding) {
            // The empty text stays hidden while the retry panel is visible, so the two never
            // overlap.
            if (layoutRetry.visibility != View.VISIBLE)
                textEmpty.setVisibleOrInvisible(list.isEmpty())
        }
        adapterReceiver.setItems(list)
    }

    // adapter interactions
    override fun updateItem(position: Int, receiverViewModel: ReceiverViewModel) {
        adapterReceiver.updateItem(position, receiverViewModel)
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    // menu interactions
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_receiver, menu)
        // A new click subscription is added each time the menu is created. A null menu skips it.
        menu?.findItem(R.id.action_submit)?.itemClicks()?.also {
            it.subscribe { presenter.saveReceivers() }.addTo(disposables)
        }
        // Returning true makes the menu show.
        return true
    }

    // click listener interaction
    override fun onItemToggled(id: String, isChecked: Boolean) =
        presenter.updateUserSelection(id, isChecked, adapterReceiver.items)


    /**
     * Moxy calls this to build the presenter, taking it from the injected provider.
     */
    @ProvidePresenter
    fun createPresenter(): ReceiversPresenter = providerPresenter.get()

}
