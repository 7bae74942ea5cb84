/*
 * Shows one week's schedule in a swipe-to-refresh list and passes user actions to
 * SchedulePagePresenter, which drives the screen back through the CheckListView and LoadingView
 * callbacks. The week period is stored in the fragment arguments by newInstance and copied onto
 * the presenter in createPresenter. Both the swipe gesture and the refresh button reload the
 * schedule. Tapping a group selector asks the presenter for bottom sheet data. The resulting check
 * list sheet reports back through a fragment result listener, and that result goes to the
 * presenter.
 */
package com.tornetra.client.feature.schedulePage.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.FragmentSchedulePageBinding
import com.tornetra.client.R
import com.tornetra.client.common.bottomsheet.checkList.CheckListBottomSheetDialog
import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter
import com.jakewharton.rxbinding2.view.RxView
import injection.BaseFragment
import io.reactivex.rxkotlin.addTo
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider
import app.schedule.model.ScheduleAdapter
import app.schedule.model.ScheduleItem
import app.schedule.model.ScheduleListener
import app.schedule.view.CheckListView
import app.ui.loading.LoadingView
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.util.setVisibleOrInvisible

class SchedulePageFragment : BaseFragment(), CheckListView, LoadingView, ScheduleListener, ScheduleAdapter.ItemClickListener {

    lateinit var snackbarDelegate: SnackbarHelper
    lateinit var presenterProvider: PresenterProvider<SchedulePagePresenter>
    lateinit var adapter: ScheduleAdapter

    @InjectPresenter internal lateinit var presenter: SchedulePagePresenter

    /**
     * Created on first use; LazyThreadSafetyMode.NONE skips locking, so it assumes access from one
     * thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentSchedulePageBinding.inflate(layoutInflater) }

    /**
     * Kept so the result listener can dismiss the open sheet; reset to null once a result is
     * handled.
     */
    private var checkListDialog: CheckListBottomSheetDialog? = null

    override fun onRegisterSelected(registerId: String) {
        presenter.registerAppointment(registerId)
    }

    override fun onGroupSelectorClick(item: ScheduleItem, itemType: Any?) {
        // The safe cast turns an itemType of another type into null, so it falls to the empty else
        // branch and the click is ignored.
        when (itemType as? ScheduleAdapter.ItemClickListener.ItemType) {
            ScheduleAdapter.ItemClickListener.ItemType.GroupSelector -> {
                presenter.getGroupsBottomSheetData()
            }
            else -> {}
        }
    }

    override fun showSchedule(schedule: List<ScheduleItem>, todayPosition: Int) {
        binding.textEmpty.setVisibleOrInvisible(schedule.isEmpty())
        adapter.items = schedule.toMutableList()

        // A negative todayPosition such as -1 skips scrolling and leaves the list where it is.
        if (todayPosition >= 0) {
            binding.recyclerSchedule.scrollToPosition(todayPosition)
        }
    }

    override fun setSelectionState(registerId: String, isSelected: Boolean) {
        adapter.setSelectionState(registerId, isSelected)
    }

    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
        binding.textEmpty.setVisibleOrInvisible(false)
        binding.layoutError.setVisibleOrInvisible(false)
    }

    override fun updateErrorVisibility() {
        // The error layout appears only when the adapter is empty, so a failed refresh leaves
        // earlier items visible.
        binding.layoutError.setVisibleOrInvisible(adapter.itemCount == 0)
    }

    override fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showSnackbar(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showBottomSheet(source: CheckListBottomSheetDialog.Source) {
        checkListDialog = CheckListBottomSheetDialog.newInstance(source)
        checkListDialog?.show(childFragmentManager, "CheckListBottomSheetDialog")
    }

    // -----------------Fragment-----------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.refreshProgressBackground)
        binding.swipeRefresh.setColorSchemeResources(R.color.refreshProgress)
        binding.swipeRefresh.setOnRefreshListener { presenter.loadCurrentSchedule() }

        binding.recyclerSchedule.run {
            layoutManager = LinearLayoutManager(context)
            // The this@ label is needed because inside run a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@SchedulePageFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // The subscription joins disposables so it is released together with the fragment's other
        // subscriptions.
        RxView.clicks(binding.buttonRefresh)
            .subscribe { presenter.loadCurrentSchedule() }
            .addTo(disposables)

        // Results of the check list bottom sheet, matched against this fragment's name
        childFragmentManager.setFragmentResultListener("com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key", this) { key, bundle ->
            CheckListBottomSheetDialog
                .parseResult(javaClass.simpleName, key, bundle)
                ?.let {
                    // parseResult returns null for results that do not match, so only a matching
                    // result reaches the presenter and closes the sheet.
                    presenter.handleGroupsResults(it)
                    checkListDialog?.dismiss()
                    checkListDialog = null
                }
        }
    }

    @ProvidePresenter
    fun createPresenter(): SchedulePagePresenter {
        // weekPeriod becomes null when there are no arguments or no BUNDLE_WEEK_PERIOD entry.
        return presenterProvider.get().apply { weekPeriod = arguments?.getString("BUNDLE_WEEK_PERIOD") }
    }

    companion object {
        /**
         * The values go into the arguments Bundle because Android restores fragment arguments when
         * it recreates a fragment, while plain fields are lost.
         */
        fun newInstance(weekPeriod: String, isCurrent: Boolean): SchedulePageFragment {
            return SchedulePageFragment().apply {
                arguments = Bundle().apply {
                    putString("BUNDLE_WEEK_PERIOD", weekPeriod)
                    putBoolean("BUNDLE_IS_CURRENT", isCurrent)
                }
            }
        }
    }
}
