/*
 * Shows the files being uploaded in a RecyclerView, with one row per UploadedFileViewModel held in
 * the adapter's own mutable list. Callers add and remove entries and push progress updates by
 * uuid. Each change notifies the adapter so the affected rows rebind. FileViewHolder.bind reads
 * the model's progress to choose the row state: a progress bar, no bar, or a failed state with a
 * retry button. Row taps and the remove button are routed to the FileActionListener passed in.
 */
package app.upload.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UploadedFileItemBinding
import com.bumptech.glide.Glide
import com.tornetra.client.R
import com.tornetra.client.model.UploadedFileViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import util.FileMapper

class UploadedFileAdapter(
    private val listener: FileActionListener
) : RecyclerView.Adapter<UploadedFileAdapter.FileViewHolder>() {
    /**
     * getFiles returns this same list object typed as read-only, so callers see every later
     * change.
     */
    private val files = mutableListOf<UploadedFileViewModel>()

    fun addFile(file: UploadedFileViewModel) {
        files.add(file)
        // The new item sits at size minus one, so only that position is notified. For example,
        // going from 3 to 4 files notifies position 3.
        notifyItemInserted(itemCount - 1)
    }

    fun removeFile(file: UploadedFileViewModel) {
        // The file must already be in the list: indexOf matches by equals and returns -1 when
        // nothing matches, and removeAt(-1) throws.
        val index = files.indexOf(file)
        files.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Only the first row whose uuid matches is updated and rebound. A null fileId or
     * serverFilename keeps the existing value, and an unknown uuid changes nothing.
     */
    fun updateProgress(
        uuid: String,
        progress: Float,
        fileId: String?,
        serverFilename: String?
    ) {
        for (i in 0 until itemCount) {
            if (files[i].uuid == uuid) {
                files[i].uploadProgress = progress
                if (fileId != null) files[i].fileId = fileId
                if (serverFilename != null) files[i].serverFilename = serverFilename
                notifyItemChanged(i)
                break
            }
        }
    }

    fun getFiles(): List<UploadedFileViewModel> {
        return files
    }

    class FileViewHolder(
        private val binding: UploadedFileItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            file: UploadedFileViewModel,
            listener: FileActionListener
        ) {
            with(binding) {
                itemView.apply {
                    // Only JPEG, WebP and PNG files get a loaded preview. Other types show
                    // the placeholder in that image view.
                    val fileType = FileMapper.resolveFileInfo(file, context).mimeType
                    when (fileType) {
                        "image/jpeg", "image/webp", "image/png" ->
                            Glide.with(itemView.context)
                                .load(file.uri.toString())
                                .placeholder(R.drawable.ic_file_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(binding.imageFile)
                        else -> {
                            // Clearing cancels any pending Glide load on this reused view, so a
                            // preview started for an earlier item cannot overwrite the
                            // placeholder.
                            Glide.with(itemView.context).clear(binding.imageFile)
                            binding.imageFile.setImageResource(R.drawable.ic_file_placeholder)
                        }
                    }

                    fileName.text = file.filename

                    fileSize.text = FileMapper.formatSize(file.size)

                    removeUploadedFile.setOnClickListener { listener.onRemove(file) }

                    // a progress of -1 shows the retry button and hides the remove button
                    if (file.uploadProgress == -1f) {
                        // Only the failed state makes the whole row tappable to call onOpen. The
                        // else branch clears this listener so a recycled view does not keep it.
                        this.setOnClickListener { listener.onOpen(file) }
                        retryUploadFile.visibility = View.VISIBLE
                        removeUploadedFile.visibility = View.INVISIBLE
                        // The bar is reset to 0 so a reused view does not carry over an old value.
                        uploadProgress.progress = 0
                        uploadProgress.visibility = View.GONE
                    } else {
                        this.setOnClickListener(null)
                        retryUploadFile.visibility = View.GONE
                        removeUploadedFile.visibility = View.VISIBLE
                        // Progress is a fraction, so 0.42 sets the bar to 42. A value of 1 or more
                        // counts as finished and hides the bar.
                        if (file.uploadProgress < 1f) {
                            uploadProgress.visibility = View.VISIBLE
                            uploadProgress.progress = (file.uploadProgress * 100).toInt()
                        } else {
                            uploadProgress.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * onOpen fires on a row tap in the failed state, and onRemove fires from the remove button in
     * any state.
     */
    interface FileActionListener {
        fun onOpen(file: UploadedFileViewModel)
        fun onRemove(file: UploadedFileViewModel)
    }

    override fun onBindViewHolder(
        holder: FileViewHolder,
        position: Int
    ) {
        holder.bind(files[position], listener)
    }

    override fun getItemCount(): Int = files.size

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = UploadedFileItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FileViewHolder(binding)
    }
}
