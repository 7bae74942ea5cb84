/*
 * Shows a student's final grades and implements the view interface that FinalGradesPresenter
 * drives: a pull-to-refresh spinner for loading, snackbars for messages, and a switch between a
 * grades table and an empty-list container. Moxy gets the presenter through providePresenter,
 * which reads the injected provider, so injection must finish before Moxy first asks for it.
 * Pulling to refresh calls loadFinalGrades, and the presenter answers through showLoading,
 * hideLoading and showFinalGrades.
 */
package com.tornetra.client.feature.finalgrades.view

import android.os.Bundle
import android.view.View
import app.analytics.Screen
import app.core.ScreenPositionChecker
import app.model.FinalGradesTableViewModel
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.binding.FragmentFinalGradesBinding
import app.ui.util.fadeIn
import app.ui.util.fadeOut
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter
import app.ui.loading.LoadingView
import fragments.TitleProvider
import injection.BaseFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider

class FinalGradesFragment : BaseFragment(), FinalGradesView, LoadingView, TitleProvider {

    /**
     * Inflated on first access with no locking, so that first access has to happen on a single
     * thread.
     */
    override val binding: FragmentFinalGradesBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentFinalGradesBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var providerPresenter: PresenterProvider<FinalGradesPresenter>

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @Inject
    lateinit var tooltipGravityDelegate: ScreenPositionChecker


    @InjectPresenter
    lateinit var presenter: FinalGradesPresenter

    @ProvidePresenter
    fun providePresenter(): FinalGradesPresenter {
        // Moxy calls this only when it needs a new presenter; a presenter it has kept is bound
        // back without a call here.
        return providerPresenter.get()
    }

    override fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showLoading() {
        // Hides the empty-list message so it does not stay on screen under the spinner while a
        // reload runs.
        binding.emptyListContainer.setVisible(false)
        binding.refreshLayout.isRefreshing = true
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showFinalGrades(viewModel: FinalGradesTableViewModel) = with(binding) {
        // An empty list hides the table and shows the container with its message. The visibility
        // is also set directly, so the end state does not rest only on the fades. A non-empty list
        // hides the container and binds the model to the table.
        if (viewModel.grades.isEmpty()) {
            gradesTable.fadeOut()
            emptyListContainer.fadeIn()
            gradesTable.setVisible(false)
            emptyListContainer.setVisible(true)
            // The container shows its message view too.
            emptyListMessage.setVisibleOrInvisible(true)
        } else {
            gradesTable.setVisible(true)
            emptyListContainer.setVisible(false)
            gradesTable.bindViewModel(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refreshProgressBackground)
            refreshLayout.setColorSchemeResources(R.color.refreshProgress)
            // Pull-to-refresh reloads through the presenter, which must end with hideLoading to
            // stop the spinner.
            refreshLayout.setOnRefreshListener {
                presenter.loadFinalGrades()
            }
            // The table uses this delegate to place its tooltips.
            gradesTable.setToolTipGravityDelegate(tooltipGravityDelegate)
        }
        // Logged on every view creation, so a recreated view logs the screen again.
        eventLogger.onEvent(Screen.FINAL_GRADES)
    }

    /**
     * Title resource read by whatever consumes TitleProvider.
     */
    override fun getTitleRes(): Int = R.string.final_marks

}
