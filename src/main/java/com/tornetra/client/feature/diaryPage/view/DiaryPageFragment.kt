/*
 * Shows diary entries in a pull-to-refresh list and passes user actions to DiaryPagePresenter. The
 * presenter drives the screen back through the DiaryPageView calls showLoading, hideLoading,
 * showDiary, showMessage and updateErrorState. Dependencies arrive by field injection, and the
 * presenter is built from presenterProvider through createPresenter, which the presenter binder
 * calls. Clicks on files, links, homework, online lessons and day shares either open bottom sheets
 * or go to the presenter. File sheet outcomes come back through a result listener registered in
 * onViewCreated.
 */
package com.tornetra.client.feature.diaryPage.view

import com.jakewharton.rxbinding3.view.clicks
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.ClipboardCopier
import com.tornetra.client.R
import com.tornetra.client.common.bottomsheet.FileBottomSheetDialog
import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter
import com.tornetra.client.model.FileViewModel
import com.tornetra.client.model.diary.DiaryViewType
import injection.BaseFragment
import app.ui.binding.DiaryPageBinding
import app.diary.adapter.DiaryShareDelegate
import app.diary.adapter.OnlineLessonAdapter
import app.ui.list.UrlListAdapter
import diarylist.DiaryAdapter
import diaryview.DiaryPageView
import app.ui.diary.HomeworkDetailsSheet
import app.ui.list.FileListAdapter
import app.diary.adapter.HomeworkAdapter
import io.reactivex.rxkotlin.addTo
import moxy.presenter.InjectPresenter
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.util.setVisible
import javax.inject.Inject

class DiaryPageFragment : BaseFragment(), DiaryPageView, FileListAdapter.FileClickListener,
        UrlListAdapter.UrlClickListener, HomeworkAdapter.OnHomeworkClickListener,
        dagger.android.HasAndroidInjector, OnlineLessonAdapter.OnOnlineLessonClickListener,
        DiaryShareDelegate.ShareClickListener {

    @Inject
    lateinit var supportFragmentInjector: dagger.android.DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenterProvider: javax.inject.Provider<DiaryPagePresenter>

    @Inject
    lateinit var adapter: DiaryAdapter

    @Inject
    lateinit var clipboardDelegate: ClipboardCopier

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    override fun androidInjector(): dagger.android.AndroidInjector<Any> = supportFragmentInjector

    @InjectPresenter
    lateinit var presenter: DiaryPagePresenter

    /**
     * Inflated on first access without synchronization, then the same instance is reused on every
     * later access.
     */
    override val binding: DiaryPageBinding by lazy(LazyThreadSafetyMode.NONE) { DiaryPageBinding.inflate(layoutInflater) }

    /**
     * These references are kept so the file sheet can be dismissed once its result arrives, and
     * the homework sheet closed when a link is opened.
     */
    private var fileDialog: FileBottomSheetDialog? = null
    private var homeworkDialog: HomeworkDetailsSheet? = null

    companion object FragmentFactory {

        /**
         * Stores the week period and current flag under fixed bundle keys, so any reader must use
         * the same key strings.
         */
        fun newInstance(weekPeriod: String, isCurrent: Boolean): DiaryPageFragment {
            return DiaryPageFragment().apply {
                val args = Bundle()
                args.putString("BUNDLE_WEEK_PERIOD", weekPeriod)
                args.putBoolean("BUNDLE_IS_CURRENT", isCurrent)
                arguments = args
            }
        }
    }

    override fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Hides both the empty label and the error layout so an earlier outcome doesn't show under the
     * spinner. hideLoading only stops the spinner and leaves them hidden.
     */
    override fun showLoading() {
        binding.refreshLayout.isRefreshing = true
        binding.textEmpty.setVisible(false)
        binding.errorLayout.setVisible(false)
    }

    fun createPresenter(): DiaryPagePresenter = presenterProvider.get()

    override fun onFileClick(file: FileViewModel) {

        fileDialog = FileBottomSheetDialog.newInstance(requireContext(), file)
        fileDialog?.show(childFragmentManager, "FileBottomSheetDialog")
    }

    override fun onUrlClick(url: String) {

        presenter.openLink(url)
        // The homework sheet sends its link clicks here, so it is closed after the link opens. If
        // no sheet was shown, the null reference is skipped.
        homeworkDialog?.dismiss()
    }

    override fun onHomeworkClick(homework: DiaryViewType.Homework) {

        val sheet = HomeworkDetailsSheet.newInstance(homework)
        sheet.linkClickListener = this
        sheet.copyListener = clipboardDelegate
        homeworkDialog = sheet

        sheet.show(childFragmentManager, "HomeworkBottomSheetDialog")
    }

    override fun showMessage(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun updateErrorState() {
        // The error layout shows only when the adapter holds no items, so a failed reload keeps an
        // earlier list visible.
        binding.errorLayout.setVisible(adapter.itemCount == 0)
    }

    override fun showDiary(diary: List<DiaryViewType>, position: Int) {

        // An empty list only reveals the empty label. Nothing here hides it again; showLoading
        // does that before the next load.
        if (diary.isEmpty()) {
            binding.textEmpty.setVisible(true)
        }

        adapter.setItems(diary.toMutableList())

        // Positions of 0 or less cause no scroll. For example, 3 brings the fourth row into view.
        if (position > 0)
            binding.diaryRecycler.scrollToPosition(position)
    }

    override fun onOnlineLessonClick(info: DiaryViewType.OnlineLesson) {
        presenter.openLinkIfStarted(info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pull-to-refresh and the refresh button below both call loadDiaryForToday.
        binding.refreshLayout.setOnRefreshListener { presenter.loadDiaryForToday() }

        // Change animations are turned off for item updates. The as? cast skips this step when the
        // animator isn't a SimpleItemAnimator.
        with(binding.diaryRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DiaryPageFragment.adapter
            (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // clicks on the refresh button reload the diary
        binding.refreshButton
            .clicks()
            .subscribe { presenter.loadDiaryForToday() }
            .addTo(this.disposables)

        // Runs when a child sheet posts a result under this key. The result is parsed using this
        // class's simple name, then handled with a callback that opens links through the
        // presenter.
        childFragmentManager.setFragmentResultListener("com.tornetra.client.common.bottomsheet.dialogResultKey", this) { key, result ->

            val parsedResult = FileBottomSheetDialog.parseResult(javaClass.simpleName, key, result)

            try {

                FileBottomSheetDialog.handleResult(parsedResult, this, clipboardDelegate, requireContext()) {
                    presenter.openLink(it)
                }
            } catch (e: Exception) {

                // A SecurityException shows the write_storage_rationale_info text, and any other
                // exception shows the generic error text.
                when (e) {
                    is SecurityException ->
                        showMessage(MessageType.ERROR, getString(R.string.write_storage_rationale_info))

                    else -> showMessage(MessageType.ERROR, getString(R.string.error_unknown))
                }
            }

            // This runs after both success and a caught exception, so the file sheet is closed and
            // its reference released either way.
            fileDialog?.dismiss()
            fileDialog = null
        }
    }

    override fun onShareClick(item: DiaryViewType.DayTitle) {
        presenter.shareDay(item)
    }
}
