/*
 * Renders extra-lesson entries from a mixed ScheduleItem list inside a RecyclerView. The host
 * delegate manager calls isForViewType to route items here, then onCreateViewHolder to inflate a
 * row and onBindViewHolder to fill it. The view holder writes each text field and hides the ones
 * whose source string is empty. It also styles the registration button by the student's
 * registration state and reports the item's registerId to the shared listener on click.
 */
package app.appointment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule.model.ScheduleItem
import app.schedule.model.ScheduleListener
import app.ui.binding.ExtraLessonScheduleItemBinding
import app.ui.util.setVisible
import com.tornetra.client.R
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

internal class AppointmentAdapter(
    private val appointmentClickListener: ScheduleListener,
) : AbsListItemAdapterDelegate<ScheduleItem.ExtraLesson, ScheduleItem, AppointmentAdapter.AppointmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): AppointmentViewHolder {
        // The parent is passed for layout params but not attached, because RecyclerView attaches
        // the row itself.
        val binding = ExtraLessonScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppointmentViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ScheduleItem.ExtraLesson,
        viewHolder: AppointmentViewHolder,
        payloads: List<Any>,
    ) {
        // Payloads are ignored, so every bind rewrites all fields of the row.
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: ScheduleItem,
        items: List<ScheduleItem>,
        position: Int,
    ) = item is ScheduleItem.ExtraLesson

    internal inner class AppointmentViewHolder(
        private val binding: ExtraLessonScheduleItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ScheduleItem.ExtraLesson) {
            binding.scheduleAdditionalName.setText(model.additionalName)
            binding.scheduleAdditionalName.isSelected = true

            binding.scheduleAdditionalRings.setText(model.rings)
            binding.additionalDescription.setText(model.description)

            binding.roomInfo.setText(model.room)
            // The delimiter follows the room text, so it is hidden with an empty room and no stray
            // separator shows.
            binding.roomDelimiter.setVisible(model.room.isNotEmpty())

            binding.groupShort.setText(model.groupShort)
            binding.groupShort.setVisible(model.groupShort.isNotEmpty())

            binding.additionalDescription.setVisible(model.description.isNotEmpty())

            binding.teacher.setText(model.teacher)
            binding.teacher.setVisible(model.teacher.isNotEmpty())

            // An unregistered student sees the sign-up label and the accept background, and a
            // registered one sees cancel with decline.
            binding.additionalAppointment.setText(
                if (!model.isStudentRegistered) R.string.appointment
                else R.string.cancel_appointment
            )
            // The button is shown only while registration is open.
            binding.additionalAppointment.setVisible(model.isRegisterOpen)
            binding.additionalAppointment.setBackgroundResource(
                if (!model.isStudentRegistered) R.drawable.bg_accept
                else R.drawable.bg_decline
            )
            // The listener is reset on each bind, so a recycled holder reports the current item's
            // registerId and not an earlier one.
            binding.additionalAppointment.setOnClickListener {
                appointmentClickListener.onRegisterSelected(model.registerId)
            }
        }
    }
}
