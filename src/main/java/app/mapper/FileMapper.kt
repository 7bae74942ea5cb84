/*
 * Converts file entries from the network model to stored rows and then to domain files, keeping
 * the homework link and the resource flag.
 */
package app.mapper

import app.db.model.FileDbModel
import app.diary.data.SchoolFile
import com.tornetra.data.model.FileModel

class FileMapper {
    /**
     * A missing filename becomes an empty string.
     */
    fun toFile(from: FileModel, isResource: Boolean = false) = FileDbModel(
        filename = from.filename.orEmpty(),
        link = from.link,
        toHomeworkId = from.toHomeworkId,
        isResource = isResource
    )

    /**
     * A null stored resource flag reads as false.
     */
    fun toFileDomain(from: FileDbModel) = SchoolFile(
        filename = from.filename,
        link = from.link,
        toHomeworkId = from.toHomeworkId,
        isResource = from.isResource ?: false
    )
}
