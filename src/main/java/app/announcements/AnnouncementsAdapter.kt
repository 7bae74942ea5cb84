/*
 * Shows announcements as rows, with at most one footer row at the end that is either a progress
 * item or an error item with a retry button. List changes go through submitList, which diffs
 * against the stored list using the injected AnnouncementDiffCallback; upserts and merges build a
 * new list and pass it to submitList. The footer methods only flip two flags and send position
 * notifications. Row and retry clicks reach the injected click handler through interface
 * delegation.
 */
package app.announcements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.Announcement
import app.ui.binding.ErrorItemBinding
import app.ui.binding.ItemAnnouncementBinding
import app.ui.binding.ProgressItemBinding
import app.ui.util.fromHtml2
import app.ui.util.setVisibleOrInvisible
import com.tornetra.client.R
import dates.DateRangeFormatter

/**
 * Displays announcements in [androidx.recyclerview.widget.RecyclerView].
 */
class AnnouncementsAdapter(
    private val clickHandler: AnnouncementClickHandler,
    private val callback: AnnouncementDiffCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AnnouncementClickHandler by clickHandler {
    
    /**
     * Announcement rows only; the footer is never stored here and is counted by getItemCount from
     * the two flags.
     */
    private val items = mutableListOf<Announcement>()
    private var loadingFooterShown = false
    private var errorFooterShown = false
    
    /**
     * The diff runs before the items are replaced, so calculateDiff still sees the old contents;
     * the callback holds this same list, which is cleared and refilled only after the updates are
     * dispatched.
     */
    fun submitList(newItems: List<Announcement>) {
        callback.setOldItems(items)
        callback.setNewItems(newItems)
        val result = DiffUtil.calculateDiff(callback)
        result.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }
    
    fun clearItems() {
        loadingFooterShown = false
        errorFooterShown = false
        items.clear()
        notifyDataSetChanged()
    }
    
    /**
     * Progress footers need no binding, so only the error footer and announcement rows are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadMoreViewHolder -> holder.bind()
            is AnnouncementViewHolder -> holder.bind(items[position])
        }
    }
    
    /**
     * The last position is a footer only while a flag is set, and the progress row wins if both
     * are set; other rows get the base adapter's default type 0, which differs from both footer
     * types.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == itemCount - 1 && loadingFooterShown -> PROGRESS
            position == itemCount - 1 && errorFooterShown -> ERROR
            else -> super.getItemViewType(position)
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROGRESS -> {
                val binding = ProgressItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaceholderViewHolder(binding)
            }
            ERROR -> {
                val binding = ErrorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadMoreViewHolder(binding)
            }
            else -> {
                val binding = ItemAnnouncementBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AnnouncementViewHolder(binding)
            }
        }
    }
    
    /**
     * Both flags together still add one row, e.g. 5 items with both footers flagged give 6.
     */
    override fun getItemCount(): Int {
        val isLoadingFooterShown = loadingFooterShown || errorFooterShown
        return items.size + if (isLoadingFooterShown) 1 else 0
    }
    
    /**
     * Returns true only when the announcement was prepended as new; an existing id is replaced in
     * place with one change notification and no diff.
     */
    fun upsertAnnouncement(announcement: Announcement): Boolean {
        val oldIndex = items.indexOfFirst { announcement.id == it.id }
        return if (oldIndex != -1) {
            items[oldIndex] = announcement
            notifyItemChanged(oldIndex)
            false // old item has been updated, so it's not 'new'
        } else {
            val mutableListToSend = items.toMutableList()
            mutableListToSend.add(0, announcement)
            submitList(mutableListToSend)
            true
        }
    }
    
    fun isEmpty(): Boolean {
        return items.isEmpty()
    }
    
    fun mergeItems(list: List<Announcement>) {
        // items that are already present move to the end
        val mutableNewItems = items.toMutableList()
        // removeAll compares by id, so a changed copy replaces the old one.
        mutableNewItems.removeAll { old -> list.any { it.id == old.id } }
        mutableNewItems.addAll(list)
        submitList(mutableNewItems)
    }
    
    /**
     * If the error footer already holds the last row, that row changes type instead of a row being
     * inserted; otherwise itemCount already includes the new footer, e.g. 5 items give an insert
     * at 5.
     */
    fun showLoadingFooter() {
        if (!loadingFooterShown) {
            loadingFooterShown = true
            if (errorFooterShown) notifyItemChanged(itemCount - 1) else notifyItemInserted(itemCount - 1)
        }
    }
    
    /**
     * Runs after the flag is cleared, so with no error footer itemCount has dropped to the
     * footer's old index, e.g. 5 items remove position 5.
     */
    fun hideLoadingFooter() {
        if (loadingFooterShown) {
            loadingFooterShown = false
            notifyItemRemoved(itemCount)
        }
    }
    
    /**
     * The row becomes an error row if a progress footer already holds it; otherwise it is inserted
     * at the new last index.
     */
    fun showErrorFooter() {
        if (!errorFooterShown) {
            errorFooterShown = true
            if (loadingFooterShown) notifyItemChanged(itemCount - 1) else notifyItemInserted(itemCount - 1)
        }
    }
    
    fun hideErrorFooter() {
        if (errorFooterShown) {
            errorFooterShown = false
            notifyItemRemoved(itemCount)
        }
    }
    
    companion object {
        private const val PROGRESS = 1000
        private const val ERROR = 1001
    }
    
    /**
     * Error footer; its retry button calls setRefreshing, which the adapter passes on to the click
     * handler.
     */
    inner class LoadMoreViewHolder(private val binding: ErrorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.buttonRetry.setOnClickListener {
                setRefreshing(true)
            }
        }
    }
    
    inner class AnnouncementViewHolder(
        private val binding: ItemAnnouncementBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Every field, the icon and the click listener are set on each bind so a recycled row
         * keeps nothing of its previous announcement; a missing sender or abbreviated name falls
         * back to the no_name string.
         */
        fun bind(announcement: Announcement) = itemView.run {
            binding.textName.text = announcement.userFrom?.getAbbreviatedName()
                ?: context.getString(R.string.no_name)
            binding.textTitle.text = announcement.subject ?: ""
            binding.textMessage.text = announcement.shortText?.fromHtml2() ?: ""
            binding.textDate.text = DateRangeFormatter.format(
                newerDate = announcement.dateTo,
                olderDate = announcement.dateFrom
            )
            binding.textDate.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                iconFor(announcement),
                0
            )
            if (announcement.isRead) {
                hideReadSign()
            } else {
                showReadSign()
            }
            setOnClickListener { onAnnouncementClicked(announcement) }
        }
        
        /**
         * Returns 0, meaning no end drawable, when there is no attachment; otherwise read and
         * unread announcements get different icons.
         */
        private fun iconFor(announcement: Announcement): Int {
            return when {
                !announcement.hasAttachment -> 0
                announcement.isRead -> R.drawable.ic_attachment_black
                else -> R.drawable.ic_attachment
            }
        }
        
        fun showReadSign() {
            binding.readSign.setVisibleOrInvisible(true)
        }
        
        fun hideReadSign() {
            binding.readSign.setVisibleOrInvisible(false)
        }
        
    }
    
    class PlaceholderViewHolder(binding: ProgressItemBinding) : RecyclerView.ViewHolder(binding.root)
    
}
