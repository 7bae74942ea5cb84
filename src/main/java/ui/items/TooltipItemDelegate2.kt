/*
 * Draws a mark row for UpdateItem.UpdateCardValue items: an optional previous mark and arrow, then
 * the current mark on a tinted background. When the title and comments build any detail text,
 * tapping the mark shows it in a tooltip through CommentBubbleRenderer, which this delegate also
 * exposes as its TooltipHost. ScreenPositionChecker decides whether the row is in the upper part
 * of the screen. Rows are recycled, so each bind sets or clears every listener, drawable and
 * visibility it touches.
 */
package ui.items

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UpdateCardMarkBinding
import com.tornetra.client.R
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.tooltip.TooltipHost
import app.model.UpdateItem
import app.ui.text.applyTint
import support.tintCompoundDrawables
import app.text.buildMarkDetails
import app.tooltip.TooltipPresenter
import app.ui.util.setVisible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class TooltipItemDelegate2(
    val tooltipDelegate: CommentBubbleRenderer,
    private val gravityDelegate: ScreenPositionChecker
) : AbsListItemAdapterDelegate<UpdateItem.UpdateCardValue, UpdateItem, TooltipItemDelegate2.TooltipViewHolder>(), TooltipHost {

    override fun showTooltip(
        view: View,
        text: SpannableStringBuilder,
        isUpperPart: Boolean,
        textColor: Int,
        backgroundColor: Int,
        position: TooltipPresenter.TooltipPosition?
    ) {
        tooltipDelegate.showTooltip(
            view,
            text,
            isUpperPart,
            textColor,
            backgroundColor,
            position
        )
    }

    override fun isForViewType(
        item: UpdateItem,
        items: List<UpdateItem>,
        position: Int
    ): Boolean {
        return item is UpdateItem.UpdateCardValue
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): TooltipViewHolder {
        return TooltipViewHolder(
            UpdateCardMarkBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: UpdateItem.UpdateCardValue,
        viewHolder: TooltipViewHolder,
        payloads: MutableList<Any?>
    ) {
        viewHolder.bind(item)
    }

    inner class TooltipViewHolder(
        private val binding: UpdateCardMarkBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(marks: UpdateItem.UpdateCardValue) {
            val context = binding.root.context

            // Both colors are resolved once and reused for the mark text, the background tint and
            // the comment icon tint.
            val markColor = marks.markBackgroundColor.resolveColor(context, R.color.background_item)
            val markTextColor = marks.markForegroundColor.resolveColor(context)

            // Text is set only when prevMark is non-null. A stale value from an earlier bind stays
            // in the view, but the same null test below hides textPrevMark.
            marks.prevMark?.apply {
                binding.textPrevMark.text = this
            }
            binding.textPrevMark.setTextColor(marks.prevMarkColor.resolveColor(context))

            binding.textMark.apply {
                text = marks.mark
                setTextColor(markTextColor)
                setBackgroundResource(R.drawable.bg_comment_unknown)
                // The tint comes after the resource is set, because setting the resource replaces
                // the background drawable.
                background.applyTint(markColor)

                val commentSpans = buildMarkDetails(marks.title, marks.lessonComment, marks.comment)
                if (commentSpans.isNotEmpty()) {
                    setOnClickListener {
                        // Called with five arguments, so position takes the default declared by
                        // TooltipHost; the spans are built once per bind and reused on each tap.
                        showTooltip(
                            itemView,
                            commentSpans,
                            gravityDelegate.isInUpperPart(itemView),
                            markTextColor,
                            markColor
                        )
                    }
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_comment_gray, 0)
                    tintCompoundDrawables(this, markTextColor)
                } else {
                    // Clearing the listener and the icon keeps a recycled row from opening the
                    // previous item's tooltip.
                    setOnClickListener(null)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                val vPadding = context.resources.getDimension(R.dimen.margin_small).toInt()
                val hPadding = context.resources.getDimension(R.dimen.margin_12dp).toInt()

                // Left padding depends only on comment, not on title or lessonComment. E.g. an
                // item with only a title gets 0 left padding but still shows the icon and tooltip.
                setPadding(
                    if (marks.comment.isNullOrEmpty()) 0 else hPadding,
                    vPadding, hPadding, vPadding
                )
            }

            binding.imageArrow.setVisible(!marks.prevMark.isNullOrEmpty())
            binding.textPrevMark.setVisible(!marks.prevMark.isNullOrEmpty())
            binding.textMark.setVisible(marks.mark.isNotEmpty())

            // isBottom picks the bottom background drawable; any other row gets the middle one.
            binding.markContainer.setBackgroundResource(
                if (marks.isBottom) {
                    R.drawable.bg_item_bottom_r20
                } else {
                    R.drawable.bg_item_middle
                }
            )
        }
    }
}
