/*
 * Shows a searchable list of schools and passes typed queries to a Moxy presenter, which calls
 * back through the SchoolsView methods to switch between the loading, empty and list states.
 * initViews sets up the toolbar, the list, the search field and the clear button, then logs the
 * screen event. Text changes in the search field drive both the local hint state and the debounced
 * presenter searches. The clear button only empties the field, so the search stream handles what
 * happens next. Each subscription is added to the shared disposables container.
 */
package com.tornetra.client.feature.schools.view

import app.analytics.Screen
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornetra.client.R
import com.tornetra.client.base.BaseToolbarActivity
import com.tornetra.client.feature.schools.presenter.SchoolsPresenter
import app.ui.binding.ActivitySchoolsBinding
import app.ralreno.DividerDecoration
import app.model.SchoolsViewModel
import ui.ViewObservables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Navigator
import routing.SchedulersProvider
import app.schools.SchoolsAdapter
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.util.visibleIf
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

class SchoolsActivity :
    BaseToolbarActivity(),
    SchoolsView {
    @Inject
    lateinit var schoolsAdapter: SchoolsAdapter

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var providerPresenter: Provider<SchoolsPresenter>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    /**
     * The binding is inflated on first access without synchronization, so it should be read only
     * from the main thread.
     */
    override val viewBinding: ActivitySchoolsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySchoolsBinding.inflate(layoutInflater)
    }

    override val navigationScreen: Navigator
        get() = navigator

    @InjectPresenter
    lateinit var presenter: SchoolsPresenter

    override fun initViews() {
        with(viewBinding) {
            val customToolbar = toolbarLayout.toolbar
            setupToolbar(customToolbar)
            setTitle(R.string.schools)
            setupRecyclerView()
            setupSearch()
            setupClearButton()
        }

        eventLogger.onEvent(Screen.SCHOOL_SEARCH)
    }

    /**
     * Hides the hint texts and the image while a search runs. hideLoading removes only the
     * progress bar and leaves the next state to showEmptySchools or showSchoolList.
     */
    override fun showLoading() {
        with(viewBinding) {
            textNotFound.visibleIf(false)
            textSearchDesc.visibleIf(false)
            schoolImage.visibleIf(false)
            progressBar.visibleIf(true)
        }
    }

    override fun hideLoading() {
        with(viewBinding) {
            progressBar.visibleIf(false)
        }
    }

    override fun showEmptySchools() {
        with(viewBinding) {
            schoolImage.visibleIf(true)
            textSearchDesc.visibleIf(false)
            textNotFound.visibleIf(true)
        }
    }

    fun showSearchHint() {
        with(viewBinding) {
            schoolImage.visibleIf(true)
            textSearchDesc.visibleIf(true)
            textNotFound.visibleIf(false)
        }
    }

    override fun showSnackbar(
        type: MessageType,
        text: String,
    ) {
        snackbarDelegate.show(type, text)
    }

    /**
     * The adapter gets a new list built from the given one, so later changes to the caller's list
     * do not reach the adapter.
     */
    override fun showSchoolList(schools: List<SchoolsViewModel>) {
        schoolsAdapter.setItems(schools.toList())
    }

    fun setupRecyclerView() {
        with(viewBinding.recyclerSchools) {
            adapter = schoolsAdapter
            layoutManager = LinearLayoutManager(context)
            // The divider is added only when the drawable resolves, and the gap is the margin_20dp
            // dimension in pixels.
            ContextCompat.getDrawable(context, R.drawable.line_divider)?.let { drawable ->
                val gap = context.resources.getDimension(R.dimen.margin_20dp)
                addItemDecoration(DividerDecoration(drawable, gap))
            }
        }
    }

    fun setupSearch() {
        // For example, typing "ab" and then "abc" within 400 ms searches only "abc". A query of
        // only spaces shows the clear button and resets the screen, but the blank filter means it
        // is never searched.
        val editSearch = viewBinding.editSearch

        // An empty query resets the screen at once; other queries are searched after a pause in typing
        ViewObservables
            .textChanges(editSearch)
            .doOnNext { text ->
                viewBinding.imageClear.visibleIf(text.isNotEmpty())
            }.doOnNext { text ->
                if (text.trim().length == 0) {
                    showSearchHint()
                    showSchoolList(emptyList())
                    presenter.disposeSearch()
                }
            }.debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.main())
            .filter { text -> text.isNotBlank() }
            .subscribe { query -> presenter.searchSchools(query) }
            .addTo(disposables)
    }

    fun setupClearButton() {
        val imageClear = viewBinding.imageClear

        // Setting the text to empty relies on the search stream above to restore the hint and
        // empty the list.
        ViewObservables
            .clicks(imageClear)
            .subscribeBy(
                onNext = {
                    viewBinding.editSearch.setText("")
                },
            ).addTo(disposables)
    }

    /**
     * Moxy calls this to create the presenter, so it is obtained from the injected Provider
     * together with its dependencies.
     */
    @ProvidePresenter
    fun createPresenter(): SchoolsPresenter = providerPresenter.get()
}
