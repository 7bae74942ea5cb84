/*
 * Sets a row's title text, showing null as empty text.
 */
package app.grades

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FinalGradesItemTitleBinding

class TextViewHolder(val binding: FinalGradesItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(text: String?) {
        binding.titleView.text = text ?: ""
    }
}
