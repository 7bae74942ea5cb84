/*
 * Renders a configuration sheet as one RecyclerView list, in which each row kind is drawn by its
 * own delegate. An ImageSelector row holds a nested SelectorAdapter for its images, and the row's
 * view holder is that inner adapter's listener. An image tap therefore reaches the holder first.
 * The holder recomputes selection in the inner list, writes the new images back into the outer
 * row, and only then tells the outer listener.
 */
package selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterBase
import app.ui.adapter.AdapterDelegate
import app.ui.binding.ConfigurationCommentItemBinding
import app.ui.binding.ConfigurationTitleItemBinding
import app.ui.binding.ImageSelectorItemBinding
import app.ui.binding.RadioItemBinding
import app.ui.util.setVisible
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * The list of a configuration sheet: titles, comments and image selectors. A tap on an image marks
 * it as the selector's only selected image and reports the selected copy to the listener.
 */
class SelectorAdapter(private val listener: Listener?) : ListAdapterBase<SelectorItem>() {

    /**
     * payload is passed through untouched; ImageDelegate always sends null.
     */
    interface Listener {
        fun onItemClick(item: SelectorItem, payload: Any?)
    }

    /**
     * Each delegate accepts exactly one SelectorItem subclass, so no item matches two delegates.
     */
    init {
        delegatesManager.addDelegate(TitleDelegate())
        delegatesManager.addDelegate(ImageSelectorDelegate())
        delegatesManager.addDelegate(ImageDelegate())
        delegatesManager.addDelegate(CommentDelegate())
    }

    /**
     * Each call rebinds every row, which is how changed isSelected flags reach the image views.
     */
    override fun setItems(items: List<SelectorItem>) {
        super.setItems(items)
        notifyDataSetChanged()
    }

    private inner class TitleDelegate :
        AdapterDelegate<SelectorItem.Title, SelectorItem, TitleViewHolder>() {

        override fun isForViewType(item: SelectorItem, items: List<SelectorItem>, position: Int): Boolean =
            item is SelectorItem.Title

        override fun createViewHolder(parent: ViewGroup): TitleViewHolder =
            TitleViewHolder(ConfigurationTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(item: SelectorItem.Title, holder: TitleViewHolder, payloads: List<Any>) {
            holder.binding.text.text = item.title
        }
    }

    private class TitleViewHolder(val binding: ConfigurationTitleItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class CommentDelegate :
        AdapterDelegate<SelectorItem.Comment, SelectorItem, CommentViewHolder>() {

        override fun isForViewType(item: SelectorItem, items: List<SelectorItem>, position: Int): Boolean =
            item is SelectorItem.Comment

        override fun createViewHolder(parent: ViewGroup): CommentViewHolder =
            CommentViewHolder(ConfigurationCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(item: SelectorItem.Comment, holder: CommentViewHolder, payloads: List<Any>) {
            holder.binding.text.text = item.comment
        }
    }

    private class CommentViewHolder(val binding: ConfigurationCommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ImageDelegate :
        AdapterDelegate<SelectorItem.Image, SelectorItem, ImageViewHolder>() {

        override fun isForViewType(item: SelectorItem, items: List<SelectorItem>, position: Int): Boolean =
            item is SelectorItem.Image

        override fun createViewHolder(parent: ViewGroup): ImageViewHolder =
            ImageViewHolder(RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(item: SelectorItem.Image, holder: ImageViewHolder, payloads: List<Any>) {
            holder.binding.image.setImageResource(item.imageRes)
            holder.binding.text.text = item.name
            // The check mark shows only on the selected image. The root's selected state lets its
            // background reflect the same choice.
            holder.binding.radioSign.setVisible(item.isSelected)
            holder.binding.root.isSelected = item.isSelected
            // The lambda captures the item as bound, so it may carry an outdated isSelected.
            // Inside a selector row, the listener is ImageSelectorViewHolder, and a null listener
            // makes the tap do nothing.
            holder.binding.root.setOnClickListener { listener?.onItemClick(item, null) }
        }
    }

    private class ImageViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ImageSelectorDelegate :
        AdapterDelegate<SelectorItem.ImageSelector, SelectorItem, ImageSelectorViewHolder>() {

        override fun isForViewType(item: SelectorItem, items: List<SelectorItem>, position: Int): Boolean =
            item is SelectorItem.ImageSelector

        override fun createViewHolder(parent: ViewGroup): ImageSelectorViewHolder =
            ImageSelectorViewHolder(ImageSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(item: SelectorItem.ImageSelector, holder: ImageSelectorViewHolder, payloads: List<Any>) {
            holder.bind(item)
        }
    }

    /**
     * The images get their own adapter; a tap selects the tapped image and unselects the others of
     * this selector only.
     */
    private inner class ImageSelectorViewHolder(
        binding: ImageSelectorItemBinding
    ) : RecyclerView.ViewHolder(binding.root), Listener {

        /**
         * Each selector row gets its own inner adapter with this holder as its listener. Image
         * taps stop here before the outer listener hears of them.
         */
        private val imagesAdapter = SelectorAdapter(this)

        init {
            binding.list.layoutManager = FlexboxLayoutManager(binding.root.context)
            // With item animations off, swapping the image list on a tap redraws the images
            // without a change animation.
            binding.list.itemAnimator = null
            binding.list.adapter = imagesAdapter
        }

        fun bind(data: SelectorItem.ImageSelector) {
            // A rebind, for example after scrolling back, replaces the inner list with the images
            // stored in the row. For this reason, onItemClick also writes the new selection into
            // the outer row.
            imagesAdapter.setItems(data.images)
        }

        override fun onItemClick(item: SelectorItem, payload: Any?) {
            // Only Image taps are handled. Any other item returns without notifying the listener.
            val image = item as? SelectorItem.Image ?: return
            // Example: with A selected and then a tap on C, the result is A false, B false, C
            // true. Matching is by id, so images sharing the tapped id would all become selected,
            // while non-image entries pass through unchanged.
            val images = imagesAdapter.items.orEmpty().map {
                if (it is SelectorItem.Image) it.copy(isSelected = it.id == image.id) else it
            }
            imagesAdapter.setItems(images)
            // The selector row keeps the new selection, so a rebind shows it too.
            val position = bindingAdapterPosition
            // items is the outer adapter's list, reached through the inner class. getOrNull gives
            // null for NO_POSITION (-1) or an index past the end, and the outer row is then left
            // as it was.
            val rows = items.orEmpty()
            val selector = rows.getOrNull(position) as? SelectorItem.ImageSelector
            if (selector != null) {
                // Copies the outer list and swaps only this position for a selector holding the
                // new images.
                replaceItems(rows.toMutableList().also {
                    it[position] = selector.copy(images = images.filterIsInstance<SelectorItem.Image>())
                })
            }
            // Sends a copy flagged as selected, because the tapped item came from bind time and
            // may still say unselected.
            listener?.onItemClick(image.copy(isSelected = true), payload)
        }
    }
}
