package app.diary

import app.diary.adapter.DiaryShareDelegate
import app.diary.adapter.HomeworkAdapter
import app.diary.adapter.OnlineLessonAdapter
import app.ui.list.FileListAdapter
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment
import dagger.Module
import dagger.Provides

/**
 * Dagger module of a diary page: returns the DiaryPageFragment typed as one listener interface, so
 * each adapter of diarylist.DiaryAdapter sees only its own callbacks.
 */
@Module
abstract class DiaryPageAdapters {

    companion object {

        @Provides
        fun asPageListener(fragment: DiaryPageFragment): FileListAdapter.FileClickListener = fragment

        @Provides
        fun asPageCallbacks(fragment: DiaryPageFragment): HomeworkAdapter.OnHomeworkClickListener = fragment

        @Provides
        fun asPageActions(fragment: DiaryPageFragment): OnlineLessonAdapter.OnOnlineLessonClickListener = fragment

        @Provides
        fun asPageNavigator(fragment: DiaryPageFragment): DiaryShareDelegate.ShareClickListener = fragment
    }

}
