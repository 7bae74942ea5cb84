/*
 * Shows a list of possibly null strings, one text row each; setItems replaces the whole list and
 * redraws every row.
 */
package app.grades

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FinalGradesLessonItemBinding

class SimpleTextListAdapter : RecyclerView.Adapter<SimpleTextViewHolder>() {
    
    /**
     * Nulls are allowed and appear as empty text through SimpleTextViewHolder.
     */
    private val items = ArrayList<String?>()
    
    override fun onBindViewHolder(holder: SimpleTextViewHolder, position: Int) {
        holder.bind(items[position])
    }
    
    override fun getItemCount(): Int = items.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleTextViewHolder {
        return SimpleTextViewHolder(
            FinalGradesLessonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    
    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list stay
     * hidden until setItems runs again.
     */
    fun setItems(data: List<String?>) {
        this.items.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }
    
}
