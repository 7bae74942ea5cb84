/*
 * Adapts SpinnerStudentViewModel entries to a spinner. Both the closed view and each drop-down row
 * show the text "firstName, className", each in its own binding layout. Assignments to data go
 * through the BaseAdapterListDelegate tied to this adapter.
 */
package spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.groups.BaseAdapterListDelegate
import app.model.SpinnerStudentViewModel
import app.ui.binding.SpinnerTextDropdownItemBinding
import app.ui.binding.StudentSpinnerItemBinding

class StudentsSpinnerAdapter : BaseAdapter() {

    var data: List<SpinnerStudentViewModel> by BaseAdapterListDelegate(this)

    override fun getCount(): Int = data.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return SpinnerTextDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Indexes data with no range check, so a position outside the list throws
            // IndexOutOfBoundsException; first name Ana with class 7A renders as "Ana, 7A".
            val studentViewModel = data[position]
            text.text = "${studentViewModel.firstName}, ${studentViewModel.className}"
        }.root
    }

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh binding is inflated on each call, ignoring convertView, and the same text format
        // as the drop-down is used.
        return StudentSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            val studentViewModel = data[position]
            textStudentName.text = "${studentViewModel.firstName}, ${studentViewModel.className}"
        }.root
    }
}
