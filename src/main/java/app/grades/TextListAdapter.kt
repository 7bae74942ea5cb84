/*
 * Shows a list of strings as title rows; setItems swaps the whole list and redraws every row
 * without a diff.
 */
package app.grades

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FinalGradesItemTitleBinding

class TextListAdapter : RecyclerView.Adapter<TextViewHolder>() {
    
    private val items = ArrayList<String>()
    
    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(items[position])
    }
    
    override fun getItemCount(): Int = items.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(
            FinalGradesItemTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    
    /**
     * Copies the strings into the adapter's own list, so the caller may change its list afterwards
     * without affecting the rows.
     */
    fun setItems(data: List<String>) {
        this.items.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }
}
