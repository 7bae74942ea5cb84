/*
 * Adapts a list of PeriodItem entries to a spinner. The closed view shows only the period name.
 * Each drop-down row shows the name, in bold when that item is selected, and an image that is
 * visible for the current period. Selection is stored in the items themselves and changed through
 * setSelectedPeriod, which assigns a rebuilt list back through the BaseAdapterListDelegate bound
 * to this adapter.
 */
package spinner

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.groups.BaseAdapterListDelegate
import app.ui.binding.PeriodSpinnerItemBinding
import app.ui.util.inflateView
import app.ui.util.setVisible
import com.tornetra.client.R

class SpinnerAdapter : BaseAdapter() {

    var data: List<PeriodItem> by BaseAdapterListDelegate(this)

    /**
     * Rebuilds every item so that only the one at selectedIndex is marked selected, for example
     * index 1 over three items gives false, true, false; an out-of-range index leaves none
     * selected.
     */
    fun setSelectedPeriod(selectedIndex: Int) {
        data = data.mapIndexed { index, period ->
            PeriodItem(period.name, period.isCurrent, index == selectedIndex)
        }
    }

    override fun getCount(): Int = data.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call, ignoring convertView.
        return parent.inflateView(R.layout.spinner_text_dropdown_item).apply {
            val textView: TextView = findViewById(R.id.text)
            val todayImage: AppCompatImageView = findViewById(R.id.imageToday)
            // For positions outside data, the inflated row is returned with its layout defaults.
            if (position < data.size && position >= 0) {
                textView.text = data[position].name
                textView.setTypeface(if (data[position].isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                todayImage.setVisible(data[position].isCurrent)
            }
        }
    }

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val root = PeriodSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Uses the same range guard as the drop-down, so an invalid position yields an empty-text
        // item.
        if (position < data.size && position >= 0) {
            root.text.text = data[position].name
        }
        return root.root
    }

    data class PeriodItem(
        val name: String,
        val isCurrent: Boolean,
        val isSelected: Boolean
    )

}
