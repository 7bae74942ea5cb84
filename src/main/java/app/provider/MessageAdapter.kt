/*
 * Feeds a RecyclerView with message rows plus at most one footer row at the end, which is either a
 * progress spinner or an error row with a retry button. Callers change the data through
 * upsertMessage, addMessages and clear, and toggle the footer with the show and hide methods. The
 * footer is not part of messages: getItemCount counts it and getItemViewType places it. Bulk
 * changes go through submitList, which diffs the old and new list with the shared
 * MessageDiffCallback and dispatches the result. Row taps and retry clicks come back through this
 * adapter's own ResultCallback methods and are forwarded to the click handler.
 */
package app.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ErrorItemBinding
import app.ui.binding.MessageItemBinding
import app.ui.binding.ProgressItemBinding
import com.tornetra.client.R
import dates.formatNullable as format
import message.MessageFolderType
import app.model.MessageViewModel
import app.ui.util.fromHtml2 as fromHtml
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible

class MessageAdapter(clickHandler: ResultCallback, private val diffCallback: MessageDiffCallback):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ResultCallback {
    /**
     * Every change assigns a new list instead of mutating this one, so the list handed to the diff
     * as oldList stays as it was.
     */
    var messages: List<MessageViewModel> = emptyList()
        private set
    private val clickHandler = clickHandler
    /**
     * When both flags are true there is still only one extra row, and it is drawn as the progress
     * row because getItemViewType checks loading first.
     */
    private var loadingShown = false
    private var errorShown = false

    /**
     * The old list must reach the callback before messages is replaced. Messages must already hold
     * the new list when updates are dispatched, since the notify calls make the RecyclerView read
     * itemCount and bind rows from it.
     */
    private fun submitList(list: List<MessageViewModel>){
        diffCallback.oldList = messages
        diffCallback.newList = list
        val result = DiffUtil.calculateDiff(diffCallback)
        messages = list
        result.dispatchUpdatesTo(this)
    }

    /**
     * Message rows call this on tap, and the error footer's retry button calls reset, so both
     * reach the handler through the adapter.
     */
    override fun accept(value: MessageViewModel) {
        clickHandler.accept(value)
    }

    override fun reset() {
        clickHandler.reset()
    }

    /**
     * Footer rows get their own holders; any other view type, including the default 0 from
     * getItemViewType, inflates a message row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            ViewTypes.PROGRESS_VIEW -> {
                val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }
            ViewTypes.ERROR_VIEW -> {
                val binding = ErrorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ErrorViewHolder(binding)
            }
            else -> {
                val binding = MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MessageViewHolder(binding)
            }
        }
    }

    /**
     * The progress holder has nothing to bind, so it falls through the when.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is MessageViewHolder -> holder.bind(messages[position])
            is ErrorViewHolder -> holder.bind()
        }
    }

    /**
     * Only the last position can be a footer, and only while a flag is set; e.g. with 3 messages
     * and loadingShown, itemCount is 4 and position 3 is the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return when{
            position == itemCount - 1 && loadingShown -> ViewTypes.PROGRESS_VIEW
            position == itemCount - 1 && errorShown -> ViewTypes.ERROR_VIEW
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Returns false when a row with the same id is replaced in place, and true when the message is
     * new and goes on top. Replacement notifies only that index, without a diff; insertion uses
     * submitList, so the diff reports one insert at position 0.
     */
    fun upsertMessage(msg: MessageViewModel): Boolean{
        val existingIndex = messages.indexOfFirst { it.id == msg.id }
        return if(existingIndex != -1){
            val newList = messages.mapIndexed { index, item ->
                if(index == existingIndex){
                    msg
                }else item
            }
            messages = newList
            notifyItemChanged(existingIndex)
            false
        }else{
            val newList = messages.toMutableList()
            newList.add(0, msg)
            submitList(newList)
            true
        }
    }

    /**
     * E.g. messages [A, B, C] and incoming [B2, D] give [A, C, B2, D]; the diff then reports B as
     * moved to the end, and changed if B2 differs from B.
     */
    fun addMessages(newMessages: List<MessageViewModel>){
        val newList = messages.toMutableList()
        // removeAll compares by id, so an entry with an incoming id is dropped even when it changed.
        // Those entries are added again at the end, in incoming order.
        newList.removeAll { old -> newMessages.any { it.id == old.id } }
        newList.addAll(newMessages)
        submitList(list = newList)
    }

    fun clear(){
        // Read before the flags are cleared, so the removed range also covers a shown footer row.
        val prevSize = itemCount
        loadingShown = false
        errorShown = false
        messages = emptyList()
        notifyItemRangeRemoved(0, prevSize)
    }

    fun showLoading(){
        if(loadingShown) return
        loadingShown = true
        // With the flag now set, itemCount - 1 equals messages.size, the footer's position.
        notifyItemInserted(itemCount - 1)
    }

    fun hideLoading(){
        if(!loadingShown) return
        loadingShown =  false
        // With the flag now cleared, itemCount equals messages.size, which was the footer's
        // position.
        notifyItemRemoved(itemCount)
    }

    /** Shows the error footer, whose retry button asks the handler for the page again. */
    fun showError(){
        if(errorShown) return
        errorShown = true
        notifyItemInserted(itemCount - 1)
    }

    fun hideError(){
        if(!errorShown) return
        errorShown = false
        notifyItemRemoved(itemCount)
    }

    /**
     * Counts messages only, so it stays true while just a footer row is shown.
     */
    fun isEmpty(): Boolean = messages.isEmpty()

    override fun getItemCount(): Int {
        val size: Int = messages.size
        // One extra row at the end while the loading or error footer is shown
        return if(loadingShown || errorShown){
            size.plus(1)
        }else size
    }

    private inner class MessageViewHolder(private val binding: MessageItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(message: MessageViewModel){
            binding.apply {
                // Incoming messages show the sender, outgoing ones the recipients joined with ",
                // ". The no_name string is used only when that side is null; an empty recipient
                // list yields an empty name.
                textName.text = when(message.folderType){
                    MessageFolderType.INCOME -> message.userFrom?.getAbbreviatedName()
                    MessageFolderType.OUTCOME -> message.usersTo?.joinToString { it.getAbbreviatedName() }
                } ?: itemView.context.getString(R.string.no_name)
                textTitle.text = message.subject.orEmpty()
                val shortTextFormatted = message.shortText?.fromHtml() ?: ""
                // Rows are recycled, so visibility is set on every bind and not only when the text
                // is missing.
                textMessage.setVisible(shortTextFormatted.isNotEmpty())
                textMessage.text = shortTextFormatted
                textDate.text = message.date?.format().orEmpty()
                textName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, attachmentIconRes(message), 0
                )
                // Outgoing messages never show the read sign; others show it only while unread.
                when(message.folderType){
                    MessageFolderType.OUTCOME -> readSign.setVisible(false)
                    else -> readSign.setVisibleOrInvisible(!message.isRead)
                }
                itemView.setOnClickListener {
                    accept(message)
                }
            }
        }

        /**
         * 0 leaves the end drawable empty; read and unread messages use different icon resources.
         */
        private fun attachmentIconRes(message: MessageViewModel): Int{
            return if(!message.hasAttachment){
                0
            }else if(message.isRead){
                R.drawable.ic_attachment_black
            }else{
                R.drawable.ic_attachment
            }
        }
    }

    private inner class ErrorViewHolder(private val binding: ErrorItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(){
            binding.buttonRetry.setOnClickListener {
                reset()
            }
        }
    }

    private class LoadingViewHolder(binding: ProgressItemBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Footer view types are kept apart from the default type 0 used for message rows.
     */
    companion object ViewTypes{
        const val PROGRESS_VIEW = 1000
        const val ERROR_VIEW = 1001
    }
}
