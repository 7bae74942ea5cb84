/*
 * Lists files by name through a single view type, handing the tapped FileViewModel to the
 * FileClickListener given at construction; the item list is held through RecyclerListDelegate,
 * which receives this adapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.groups.RecyclerListDelegate
import app.ui.binding.ItemFileBinding
import com.tornetra.client.model.FileViewModel

class FileListAdapter(private val listener: FileClickListener)
    : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {

    var items by RecyclerListDelegate<FileViewModel>(this)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(binding)
    }

    /**
     * An inner class so each holder can reach the adapter's listener; bind registers the click
     * handler again every time, so a recycled holder reports the file it now shows, not an earlier
     * one.
     */
    inner class FileViewHolder(private val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(file: FileViewModel) = with(binding) {
            textAttachment.setText(file.filename)

            container.setOnClickListener {
                listener.onFileClick(file)
            }
        }
    }

    interface FileClickListener {

        fun onFileClick(file: FileViewModel)

    }

}
