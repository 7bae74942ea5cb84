/*
 * Shows each mark as one list row whose text and colours come from its view model, resolving the
 * colours from the row's context on every bind. When an item has a title, a lesson comment or a
 * mark comment, the row also gets a comment icon, a tinted background and a click listener. The
 * click builds a tooltip through the injected comment renderer. The position checker decides
 * whether the tooltip is laid out for the upper part of the screen. The list itself is held by a
 * delegate that is constructed with this adapter.
 */
package app.marks.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.ui.text.applyColor
import app.ui.text.formatWeight
import app.groups.RecyclerListDelegate
import app.text.buildMarkDetails
import app.text.buildMarkWithWeight
import app.tooltip.TooltipHost
import app.tooltip.TooltipPresenter.TooltipPosition
import app.ui.binding.ItemDiaryMarkBinding
import com.tornetra.client.R
import feature.marks.MarkViewModel

class MarksAdapter(
    private val tooltipDelegate: CommentBubbleRenderer,
    private val tooltipGravityDelegate: ScreenPositionChecker
) :
    RecyclerView.Adapter<MarksAdapter.MarkViewHolder>(), TooltipHost {
    private val itemsDelegate = RecyclerListDelegate<MarkViewModel>(this)
    var items by itemsDelegate

    override fun showTooltip(
        anchorView: View,
        text: SpannableStringBuilder,
        isUpperPart: Boolean,
        foreground: Int,
        background: Int,
        position: TooltipPosition?
    ) {
        tooltipDelegate.showTooltip(anchorView, text, isUpperPart, foreground, background, position)
    }

    /**
     * Inner so that the click handler can pass the owning adapter through this@MarksAdapter.
     */
    inner class MarkViewHolder(val binding: ItemDiaryMarkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MarkViewModel) {

            val backgroundColor = item.markBackgroundColor.resolveColor(binding.root.context)
            val foregroundColor = item.markForegroundColor.resolveColor(binding.root.context)

            binding.text.setTextColor(foregroundColor)
            // An empty value gives empty text. With no weight, the value is shown uppercased as
            // plain text. With a weight, the formatted weight is joined to the value through
            // buildMarkWithWeight, sized from the current text size.
            binding.text.text = if (item.value.isNotEmpty()) {
                if (item.weightFloat == null) {
                    item.value.uppercase()
                } else {
                    val weight = item.weightFloat.formatWeight()
                    buildMarkWithWeight(item.value, weight, binding.text.textSize)
                }
            } else {
                ""
            }

            // The details text is non-empty only when at least one of the title, the lesson
            // comment or the mark comment is non-blank.
            buildMarkDetails(
                title = item.title,
                lessonComment = item.lessonComment,
                markComment = item.comment
            ).apply {
                if (isNotEmpty()) {
                    binding.text.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_comment_gray, 0
                    )
                    binding.text.applyColor(foregroundColor)
                    binding.text.setBackgroundResource(R.drawable.bg_comment_unknown)

                    // SRC_IN keeps the drawable's shape but paints it entirely in the item's
                    // background colour.
                    binding.text.background.colorFilter =
                        PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)

                } else {
                    // Holders are recycled, so a row without details must clear the icon,
                    // background and listener that an earlier item with details may have set.
                    binding.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.text.background = null
                    binding.text.setOnClickListener(null)
                }
            }.takeIf {
                it.isNotEmpty()
            }?.let { full ->
                binding.text.setOnClickListener {
                    it.onTooltipClick(this@MarksAdapter, this, full, foregroundColor, backgroundColor)
                }
            }
        }
    }

    /**
     * Anchors on the whole row rather than the clicked view, and asks the position checker about
     * that row. Position is not passed, so its declared default applies.
     */
    private fun View.onTooltipClick(
        adapter: MarksAdapter,
        holder: MarkViewHolder,
        text: SpannableStringBuilder,
        foreground: Int,
        background: Int
    ) {
        adapter.showTooltip(
            anchorView = holder.itemView,
            text = text, isUpperPart = adapter.tooltipGravityDelegate.isInUpperPart(holder.itemView),
            foreground = foreground,
            background = background
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDiaryMarkBinding.inflate(inflater, parent, false)
        return MarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarkViewHolder, position: Int) {
        // Binding happens per position straight from the current items list.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
