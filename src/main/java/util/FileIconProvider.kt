package util

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.tornetra.client.model.FileViewModel
import java.util.Locale

/**
 * Tells which kind of file a [FileViewModel] is, for its icon or preview: the MIME type read from
 * the content resolver for a content link, otherwise from the extension of its name or link.
 */
object FileIconProvider {

    data class FileIcon(val mimeType: String)

    fun getFileIcon(file: FileViewModel, context: Context): FileIcon {
        val link = file.link.orEmpty()
        /**
         * A content link has no usable extension, so the type comes from its provider; an unknown
         * type gives an empty string.
         */
        if ("content" == Uri.parse(link).scheme) {
            return FileIcon(context.contentResolver.getType(Uri.parse(link)).orEmpty())
        }
        /**
         * A name without a dot has no extension, so the link's is used instead.
         */
        val name = file.filename?.takeIf { it.contains('.') } ?: link
        /**
         * Query dropped and lower-cased: ".../Doc.PDF?x=1" gives "pdf".
         */
        val extension = name.substringAfterLast('.', "").substringBefore('?').lowercase(Locale.getDefault())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return FileIcon(mimeType ?: file.mimeType)
    }
}
