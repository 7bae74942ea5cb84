/*
 * Shows one row per lesson, each with its name, an optional average and a nested four-column grid
 * of marks. The list is held by a RecyclerListDelegate tied to this adapter. The tooltip renderer
 * and the position checker given at construction are handed to every nested MarksAdapter so that
 * mark comments can be shown.
 */
package app.ui.grades

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.groups.RecyclerListDelegate
import app.ui.binding.ItemLessonMarksBinding
import app.ui.util.setVisible
import feature.marks.LessonMarksViewModel

class LessonsAdapter(
    private val tooltip: CommentBubbleRenderer,
    private val tooltipGravityDelegate: ScreenPositionChecker
) : RecyclerView.Adapter<LessonsAdapter.LessonViewHolder>() {
    var lessons by RecyclerListDelegate<LessonMarksViewModel>(this)

    inner class LessonViewHolder(private val binding: ItemLessonMarksBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(lesson: LessonMarksViewModel) {
            val textColor = lesson.colorInfo.textColor.resolveColor(binding.root.context)
            lesson.colorInfo.backgroundColor.resolveColor(binding.root.context)
            // The average and its title show only when the trimmed text parses to a non-zero
            // number: "4.5" is shown, while "", "0" or non-numeric text hides both views.
            binding.textAverage.setVisible((lesson.average.trim().toFloatOrNull() ?: 0f) != 0f)
            binding.meanTitle.setVisible((lesson.average.trim().toFloatOrNull() ?: 0f) != 0f)
            if ((lesson.average.trim().toFloatOrNull() ?: 0f) != 0f) {
                binding.textAverage.setTextColor(textColor)
                binding.textAverage.text = lesson.average
            }
            binding.textLessonName.text = lesson.name

            // Set up the nested RecyclerView for marks
            val marksRecyclerView = binding.recyclerMarks
            // A new layout manager and a new MarksAdapter are created on every bind, so a recycled
            // row never keeps the marks of the lesson it showed before.
            marksRecyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
            val marksAdapter = MarksAdapter(tooltip, tooltipGravityDelegate).apply {
                marks = lesson.marks
            }
            marksRecyclerView.adapter = marksAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        val binding =
            ItemLessonMarksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LessonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        holder.bind(lessons[position])
    }

    override fun getItemCount(): Int = lessons.size
}
