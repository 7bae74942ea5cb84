/*
 * Shows rating entries in a RecyclerView. The adapter asks isForViewType whether an item is a
 * RatingItem, gets a holder built on an inflated ItemAboutUserRatingBinding for that type, and
 * binds it. The holder copies the item's rating and description into two text views.
 */
package app.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.ui.binding.ItemAboutUserRatingBinding
import rating.model.Rating

/**
 * Binds [Rating.RatingItem] rows: the rating value and its description.
 */
class ItemDelegate : AdapterDelegate<Rating.RatingItem, Rating, ItemDelegate.RatingViewHolder>() {

    override fun isForViewType(item: Rating, items: List<Rating>, position: Int): Boolean =
        item is Rating.RatingItem

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RatingViewHolder =
        RatingViewHolder(ItemAboutUserRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: Rating.RatingItem, holder: RatingViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    class RatingViewHolder(private val binding: ItemAboutUserRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Rating.RatingItem) {
            binding.rating.text = item.rating
            binding.ratingDescription.text = item.description
        }
    }
}
