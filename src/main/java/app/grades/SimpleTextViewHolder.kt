/*
 * Shows one string as a row's title, with null shown as empty text.
 */
package app.grades

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FinalGradesLessonItemBinding

class SimpleTextViewHolder(val binding: FinalGradesLessonItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(text: String?) {
        binding.title.text = text ?: ""
    }
}
