/*
 * View contract for the check-list schedule screen, adding progress and message display to the
 * MvpView callbacks.
 */
package app.schedule.view

import mvp.MessageView
import mvp.ProgressView
import com.tornetra.client.common.bottomsheet.checkList.CheckListBottomSheetDialog
import moxy.MvpView
import app.schedule.model.ScheduleItem

interface CheckListView : MvpView, ProgressView, MessageView
{
    // When the caller gives no row, selectedRow is -1.
    fun showSchedule(data: List<ScheduleItem>, selectedRow: Int = -1)
    fun showBottomSheet(source: CheckListBottomSheetDialog.Source)
    fun setSelectionState(registerId: String, isSelected: Boolean)
    fun updateErrorVisibility()

    data class GroupsInfo(val text: String = "", val isCanSelect: Boolean = false)
}
