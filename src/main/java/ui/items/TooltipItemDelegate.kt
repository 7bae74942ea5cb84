/*
 * Adapter delegate for UpdateCardBase items that uses an ItemUpdateMarkBinding row and also acts
 * as a TooltipHost, passing tooltip requests straight to the injected CommentBubbleRenderer. As
 * with the other delegates, the adapter asks isForViewType, inflates in createViewHolder and binds
 * through bindItem to the view holder. matchesItem returns false for all items, so no position
 * selects this delegate.
 */
package ui.items

import app.ui.adapter.AdapterDelegate
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.model.UpdateItem
import app.tooltip.TooltipPresenter
import app.ui.binding.ItemUpdateMarkBinding
import app.tooltip.TooltipHost

class TooltipItemDelegate(
    private val tooltipDelegate: CommentBubbleRenderer,
    private val tooltipGravityDelegate: ScreenPositionChecker
) : AdapterDelegate<UpdateItem, UpdateItem, RecyclerView.ViewHolder>(), TooltipHost {

    /**
     * Forwards every argument unchanged; a null measureMode is passed on as is.
     */
    override fun showTooltip(
        view: View,
        text: SpannableStringBuilder,
        show: Boolean,
        yOffset: Int,
        maxWidth: Int,
        measureMode: TooltipPresenter.TooltipPosition?
    ) {
        tooltipDelegate.showTooltip(view, text, show, yOffset, maxWidth, measureMode)

    }

    override fun isForViewType(item: UpdateItem, items: List<UpdateItem>, position: Int): Boolean {
        return matchesItem(item as UpdateItem, items, position)
    }

    /**
     * Casts to UpdateCardBase and TooltipViewHolder, relying on isForViewType having picked this
     * delegate.
     */
    override fun bindViewHolder(item: UpdateItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindItem(
            item = item as UpdateItem.UpdateCardBase,
            viewHolder = holder as TooltipViewHolder,
            payloads = payloads
        )
    }

    fun matchesItem(item: UpdateItem, items: List<Any>, position: Int): Boolean {
        return false

    }

    fun bindItem(
        item: UpdateItem.UpdateCardBase,
        viewHolder: TooltipViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)

    }


    /**
     * Inflates detached from the parent; RecyclerView attaches the row.
     */
    override fun createViewHolder(parent: ViewGroup): TooltipViewHolder {
        return TooltipViewHolder(

            ItemUpdateMarkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        )
    }

    inner class TooltipViewHolder(
        val binding: ItemUpdateMarkBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UpdateItem.UpdateCardBase){
            // Binding is not supported for this item type.
            throw NullPointerException()
        }

    }

}
