/*
 * A RecyclerView adapter that hands each DiaryViewType row to one of its registered delegates and
 * updates the list through DiffUtil, so only rows that changed are redrawn.
 */
package diarylist

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.diary.adapter.DiaryAdAdapter
import app.diary.adapter.DiaryInfoDelegate
import app.diary.adapter.DiaryShareDelegate
import app.diary.adapter.HolidayAdapter
import app.diary.adapter.HomeworkAdapter
import app.diary.adapter.LessonInfoAdapter
import app.diary.adapter.MarksAdapter
import app.diary.adapter.OnlineLessonAdapter
import app.diary.adapter.VacationStubDelegate
import app.ui.list.FileListAdapter
import com.tornetra.client.model.diary.DiaryViewType
import javax.inject.Inject

/**
 * The rows of one diary page: day titles, lessons, topics, homework, marks, online lessons,
 * holidays, vacation stubs and ads, each drawn by its own delegate. The listeners are the page
 * fragment (see app.diary.DiaryPageAdapters).
 */
class DiaryAdapter @Inject constructor(
    fileClickListener: FileListAdapter.FileClickListener,
    homeworkClickListener: HomeworkAdapter.OnHomeworkClickListener,
    onlineLessonClickListener: OnlineLessonAdapter.OnOnlineLessonClickListener,
    shareClickListener: DiaryShareDelegate.ShareClickListener,
    tooltipDelegate: CommentBubbleRenderer,
    tooltipGravityDelegate: ScreenPositionChecker
) : ListAdapterBase<DiaryViewType>() {

    /**
     * Each delegate is given only the listeners or tooltip helpers its rows use; the others take
     * none.
     */
    init {
        delegatesManager
            .addDelegate(DiaryShareDelegate(shareClickListener))
            .addDelegate(LessonInfoAdapter())
            .addDelegate(DiaryInfoDelegate())
            .addDelegate(HomeworkAdapter(fileClickListener, homeworkClickListener))
            .addDelegate(MarksAdapter(tooltipDelegate, tooltipGravityDelegate))
            .addDelegate(OnlineLessonAdapter(onlineLessonClickListener))
            .addDelegate(HolidayAdapter())
            .addDelegate(VacationStubDelegate())
            .addDelegate(DiaryAdAdapter())
    }

    /**
     * The diff is taken against the current list before it is replaced; a null list counts as
     * empty.
     */
    override fun setItems(newItems: List<DiaryViewType>) {
        // The diff must be computed before replaceItems, because afterwards items already holds
        // the new list and the diff would find no change.
        val result = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), newItems))
        super.replaceItems(newItems)
        // Dispatching after the replacement lets the adapter read the new items when the notified
        // rows are rebound.
        result.dispatchUpdatesTo(this)
    }

    /**
     * DiffUtil calls these with positions into the old and new lists; each row type supplies its
     * own identity and content checks.
     */
    class DiffCallback(
        private val old: List<DiaryViewType>,
        private val new: List<DiaryViewType>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = old.size

        override fun getNewListSize(): Int = new.size

        /**
         * Rows count as the same item when their contentKey values are equal, which lets DiffUtil
         * report moves and changes instead of removals and insertions.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition].contentKey() == new[newItemPosition].contentKey()

        /**
         * Checked only for rows already judged the same item; false makes that row rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition].isSameContent(new[newItemPosition])
    }
}
