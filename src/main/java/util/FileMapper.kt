package util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.tornetra.client.model.UploadedFileViewModel
import java.util.Locale

/**
 * Facts about a picked file read from the content resolver: name, size and type.
 */
object FileMapper {

    /** The display name and the size in bytes of the file behind [uri]. */
    fun fromUri(context: Context, uri: Uri): Pair<String, Long> {
        // Defaults when the resolver gives no row, or the columns are missing or null: the last
        // path segment and size 0.
        var name = uri.lastPathSegment.orEmpty()
        var size = 0L
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                // getColumnIndex returns -1 for a column the provider does not have.
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
        return name to size
    }

    /** The file with its mime type filled in from the content resolver. */
    fun resolveFileInfo(file: UploadedFileViewModel, context: Context): UploadedFileViewModel =
        file.copy(mimeType = context.contentResolver.getType(file.uri).orEmpty())

    /** The size in bytes, kilobytes or megabytes, whichever fits. */
    fun formatSize(size: Long): String = when {
        // For example, 512 gives "512 Б", 1536 gives "1.5 КБ" (decimal sign per the device
        // locale), and 1048576 and up are shown in МБ.
        size < 1024 -> "$size Б"
        size < 1024 * 1024 -> String.format(Locale.getDefault(), "%.1f КБ", size / 1024.0)
        else -> String.format(Locale.getDefault(), "%.1f МБ", size / (1024.0 * 1024.0))
    }
}
