/*
 * Compares two announcement lists for DiffUtil: the caller stores the old and new lists with the
 * two setters and then runs the diff, which matches rows by id and redraws a matched row only when
 * the two announcements are not equal.
 */
package app.announcements

import androidx.recyclerview.widget.DiffUtil
import app.model.Announcement

class AnnouncementDiffCallback: DiffUtil.Callback() {
    
    /**
     * Both lists start empty, so a diff run before any setter reports no rows.
     */
    private var oldItems: List<Announcement> = emptyList()
    private var newItems: List<Announcement> = emptyList()
    
    fun setNewItems(newItems: List<Announcement>) {
        this.newItems = newItems
    }
    
    fun setOldItems(oldItems: List<Announcement>) {
        this.oldItems = oldItems
    }
    
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.id == newItem.id
    }
    
    override fun getOldListSize(): Int = oldItems.size
    
    override fun getNewListSize(): Int = newItems.size
    
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem == newItem
    }
    
}
