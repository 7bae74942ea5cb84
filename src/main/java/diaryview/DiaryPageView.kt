package diaryview

import com.tornetra.client.model.diary.DiaryViewType
import moxy.MvpView
import mvp.MessageView
import mvp.ProgressView

/**
 * Screen contract for one diary page: the list of days and lessons, with loading and error
 * states from [ProgressView].
 */
interface DiaryPageView : MvpView, ProgressView, MessageView {

    /**
     * [position] is the list position to scroll to; 0 keeps the list at its start.
     */
    fun showDiary(diary: List<DiaryViewType>, position: Int = 0)

    /** Shows the error layout when nothing is listed. */
    fun updateErrorState()
}
