package app.diary

import app.diary.adapter.DiaryShareDelegate
import app.diary.adapter.HomeworkAdapter
import app.diary.adapter.OnlineLessonAdapter
import app.ui.list.FileListAdapter
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment

/**
 * Returns a DiaryPageFragment typed as one listener interface, so each adapter sees only its own
 * callbacks.
 */
abstract class DiaryPageAdapters {

    companion object {

        fun asPageListener(fragment: DiaryPageFragment): FileListAdapter.FileClickListener = fragment

        fun asPageCallbacks(fragment: DiaryPageFragment): HomeworkAdapter.OnHomeworkClickListener = fragment

        fun asPageActions(fragment: DiaryPageFragment): OnlineLessonAdapter.OnOnlineLessonClickListener = fragment

        fun asPageNavigator(fragment: DiaryPageFragment): DiaryShareDelegate.ShareClickListener = fragment
    }

}
