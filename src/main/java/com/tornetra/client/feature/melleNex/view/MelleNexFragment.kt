package com.tornetra.client.feature.melleNex.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import injection.BaseFragment
import com.tornetra.client.R
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter
import com.jakewharton.rxbinding3.view.clicks
import app.ui.binding.FragmentMelleNexBinding
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import app.ui.grades.LessonsAdapter
import feature.marks.LessonMarksViewModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import mvp.MarksState

class MelleNexFragment : BaseFragment(), MelleNexView {

  /**
   * -1 until the first showWeeks call supplies a real index.
   */
  private var weekIndex: Int = -1

  private var bottomSheet: YesNoBottomSheetDialog? = null

  @Inject lateinit var adapter: LessonsAdapter
  @Inject lateinit var snackbarDelegate: SnackbarHelper
  @Inject lateinit var presenterProvider: Provider<MelleNexPresenter>
  @InjectPresenter
  lateinit var presenter: MelleNexPresenter

  @ProvidePresenter
  fun providePresenter(): MelleNexPresenter {
    return presenterProvider.get().apply {
      // The period name comes from the arguments set in newInstance; a fragment created any other
      // way passes null here.
      this.setPeriodRange(arguments?.getString(BUNDLE_PERIOD_NAME))
    }
  }

  /**
   * Inflated once on first access without locking, which assumes binding is only touched from the
   * main thread.
   */
  override val binding: FragmentMelleNexBinding by lazy(LazyThreadSafetyMode.NONE) {
    FragmentMelleNexBinding.inflate(layoutInflater)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    with(binding) {
      with(refreshLayout) {
        setProgressBackgroundColorSchemeResource(R.color.refreshProgressBackground)
        setColorSchemeResources(R.color.refreshProgress)
        setOnRefreshListener { presenter.loadSelectedPeriodMarks() }
      }
      with(recyclerLessons) {
        adapter = this@MelleNexFragment.adapter
        layoutManager = LinearLayoutManager(context)
      }
      spinnerContainer.root.clicks().subscribe {
        presenter.showPeriodPicker()
      }.addTo(disposables)
      // Only results carrying this request key reach the listener; parseResult returns null for
      // any other dialog's result, and the early return leaves the open sheet untouched.
      childFragmentManager.setFragmentResultListener(
        "com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key",
        this@MelleNexFragment,
      ) { requestKey, bundle ->
        // The tag is the simple class name of this fragment, the screen that showed the sheet
        val result = YesNoBottomSheetDialog.parseResult(this@MelleNexFragment.javaClass.simpleName, requestKey, bundle)
          ?: return@setFragmentResultListener
        // The selection is forwarded before the sheet is dismissed and the reference cleared, so a
        // result arriving with no sheet shown still reaches the presenter.
        presenter.onPeriodSelected(result)
        bottomSheet?.dismiss()
        bottomSheet = null
      }
    }
  }

  override fun showLoading() {
    binding.refreshLayout.isRefreshing = true
    binding.emptyText.setVisibleOrInvisible(visible = false)
  }

  override fun hideLoading() {
    binding.refreshLayout.isRefreshing = false
    // The empty text is judged from what the adapter already holds, so it reflects the last list
    // shown rather than the load that just finished.
    binding.emptyText.setVisible(visible = adapter.lessons.isEmpty())
  }

  override fun showWeeksInfo(weeksInfo: MarksState.WeeksInfo) {
    weekIndex = weeksInfo.currentIndex
    with(binding.spinnerContainer) {
      // getOrNull leaves the spinner text null instead of throwing when currentIndex is -1 or past
      // the end of the list.
      text.text = weeksInfo.weeks.getOrNull(index = weeksInfo.currentIndex)
      // The dropdown arrow only shows when there is more than one week to choose from.
      image.setVisible(visible = weeksInfo.weeks.size > 1)
    }
    // Every weeks update also re-selects the current index, so the presenter reloads for that
    // period each time.
    presenter.selectPeriod(index = weeksInfo.currentIndex)
  }

  override fun showYesNoDialog(data: YesNoBottomSheetDialog.Source) {
    bottomSheet = YesNoBottomSheetDialog.create(data)
    bottomSheet?.show(childFragmentManager, TAG)
  }

  override fun showMessage(
    type: MessageType,
    text: String,
  ) {
    snackbarDelegate.show(type, text)
  }

  override fun showMarks(list: List<LessonMarksViewModel>) {
    with(binding) {
      emptyText.setVisible(list.isEmpty())
      adapter.lessons = list
    }
  }

  companion object {

    private const val BUNDLE_PERIOD_NAME = "BUNDLE_PERIOD_NAME"

    fun newInstance(periodName: String): MelleNexFragment {
      return MelleNexFragment().also {
        it.arguments = Bundle().apply {
          putString(BUNDLE_PERIOD_NAME, periodName)
        }
      }
    }

    private const val TAG = "YesNoBottomSheetDialog"
  }
}
