/*
 * RecyclerView adapter that shows file view models, one row per file, and forwards row clicks to
 * the listener it was built with. The items list is held by a RecyclerListDelegate bound to this
 * adapter, and the view holder fills each row from a file model.
 */
package app.ui.files

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.groups.RecyclerListDelegate
import app.ui.binding.FileItemBinding
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tornetra.client.R
import com.tornetra.client.model.FileViewModel
import util.FileIconProvider

class FileAdapter(
    private val listener: OnFileClickListener
) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    private val itemsDelegate = RecyclerListDelegate<FileViewModel>(this)

    var items: List<FileViewModel> by itemsDelegate

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        return FileViewHolder(FileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The count is read from the delegated items list on each call.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    class FileViewHolder(val binding: FileItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(file: FileViewModel, listener: OnFileClickListener) {
            // The preview decision uses the mime type returned by FileIconProvider, not the
            // model's own mimeType field.
            val previewType = FileIconProvider.getFileIcon(file, itemView.context)
            // Only image types get a real preview; everything else shows the placeholder
            when (previewType.mimeType) {
                "image/png", "image/jpeg", "image/webp" -> {
                    // Glide shows the placeholder while loading and, with the RESOURCE strategy,
                    // caches the decoded image on disk rather than the original download.
                    Glide.with(itemView.context)
                        .load(file.link)
                        .placeholder(R.drawable.ic_file_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.icon)
                }
                else -> {
                    binding.icon.setImageResource(R.drawable.ic_file_placeholder)
                }
            }
            binding.name.text = file.filename
            // The size text is always set so a recycled row never keeps the previous file's size.
            binding.textSize.text = file.size
            binding.textSize.setVisible(!file.size.isNullOrEmpty())
            // The listener is replaced on every bind, so a recycled row reports the file it
            // currently shows.
            itemView.setOnClickListener { listener.onFileClick(file) }
        }
    }

    interface OnFileClickListener {
        fun onFileClick(file: FileViewModel)
    }

}
