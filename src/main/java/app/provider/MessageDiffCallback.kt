/*
 * Compares two message lists for DiffUtil: rows match by id, and a matched row counts as unchanged
 * only when the items are equal by ==. MessageAdapter sets both lists before each calculateDiff
 * call.
 */
package app.provider

import androidx.recyclerview.widget.DiffUtil
import app.model.MessageViewModel

class MessageDiffCallback(): DiffUtil.Callback() {
    var oldList = emptyList<MessageViewModel>()
    var newList = emptyList<MessageViewModel>()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

}
