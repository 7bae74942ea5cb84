/*
 * Shows the marks of one lesson as tinted cells and opens a comment tooltip when a cell with
 * details is tapped. Each bind resolves the mark's colours, fills in the date and the value, and
 * builds the detail text. When that text is not empty, a click listener asks the
 * ScreenPositionChecker whether the cell is in the upper part of the screen. It then routes the
 * tooltip through showTooltip to the CommentBubbleRenderer, passing the adapter itself as the
 * TooltipPosition.
 */
package app.ui.grades

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.groups.RecyclerListDelegate
import app.text.buildMarkDetails
import app.text.buildMarkWithWeight
import app.tooltip.TooltipHost
import app.tooltip.TooltipPresenter
import app.ui.binding.MarkItemBinding
import app.ui.text.applyColor
import app.ui.text.applyTint
import app.ui.text.formatWeight
import com.tornetra.client.R
import feature.marks.MarkViewModel

class MarksAdapter(
    private val tooltip: CommentBubbleRenderer,
    private val tooltipGravityDelegate: ScreenPositionChecker
) :
    RecyclerView.Adapter<MarksAdapter.MarkViewHolder>(), TooltipHost, TooltipPresenter.TooltipPosition {

    var marks by RecyclerListDelegate<MarkViewModel>(
        this
    )

    /**
     * Forwards every argument unchanged to the CommentBubbleRenderer given at construction.
     */
    override fun showTooltip(
        anchorView: View,
        commentText: SpannableStringBuilder,
        isTopPosition: Boolean,
        markForegroundColor: Int,
        markBackgroundColor: Int,
        tooltipGravityDelegate: TooltipPresenter.TooltipPosition?
    ) {
        tooltip.showTooltip(
            anchorView,
            commentText,
            isTopPosition,
            markForegroundColor,
            markBackgroundColor,
            tooltipGravityDelegate
        )
    }

    inner class MarkViewHolder(private val binding: MarkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a mark cell. A mark that gives no colours keeps the page background and the
         * ordinary text colour.
         */
        fun bind(mark: MarkViewModel) {
            // Получаем цвета
            val markBackgroundColor = mark.markBackgroundColor.resolveColor(
                binding.root.context,
                R.color.pageMarksBackground
            )
            val markForegroundColor = mark.markForegroundColor.resolveColor(
                binding.root.context,
                R.color.foreground_first
            )

            // Настраиваем фон и цвета текста
            binding.layout.setBackgroundResource(R.drawable.bg_comment_unknown)
            // The tint goes onto the drawable set on the line before, so every bind starts from
            // the same base background and applies only the current mark's colour.
            binding.layout.background.applyTint(markBackgroundColor)
            binding.textDate.setTextColor(markForegroundColor)
            binding.textMark.setTextColor(markForegroundColor)

            // Заполняем данные
            binding.textDate.text = mark.dateShort
            // A weight above 1 is shown next to the value, so a weight of 2.0 gives the value with
            // its formatted weight. A null weight counts as 0.0, and it, like any weight of 1 or
            // less, shows the plain value.
            if ((mark.weightFloat ?: 0.0) > 1) {
                binding.textMark.text = buildMarkWithWeight(
                    mark.value,
                    weight = mark.weightFloat?.formatWeight().orEmpty(),
                    textSize = binding.textMark.textSize
                )
            } else binding.textMark.text = mark.value

            // Комментарии
            val commentText = buildMarkDetails(
                mark.title,
                mark.lessonComment,
                mark.comment
            )
            if (commentText.isNotEmpty()) {
                itemView.setOnClickListener {
                    val isInUpper =
                        tooltipGravityDelegate.isInUpperPart(itemView)
                    showTooltip(
                        anchorView = itemView,
                        commentText,
                        isTopPosition = isInUpper,
                        markForegroundColor = markForegroundColor,
                        markBackgroundColor = markBackgroundColor,
                        tooltipGravityDelegate = this@MarksAdapter
                    )
                }

                // Добавляем иконку комментария
                binding.textMark.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_comment_gray,
                    0
                )
                binding.textMark.applyColor(markForegroundColor)
            } else {
                // Holders are recycled, so the listener and comment icon set for an earlier mark
                // must be cleared here, or a mark without details would still open the old
                // tooltip.
                itemView.setOnClickListener(null)
                binding.textMark.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkViewHolder {
        val binding = MarkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarkViewHolder, position: Int) =
        holder.bind(marks[position])

    override fun getItemCount() = marks.size
}
