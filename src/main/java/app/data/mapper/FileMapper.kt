/*
 * Converts school file entities to file view models field by field; a null list gives an empty
 * list and a null filename an empty string.
 */
package app.data.mapper

import app.diary.data.SchoolFile
import com.tornetra.client.model.FileViewModel

class FileMapper {

    fun mapList(list: List<SchoolFile>?): List<FileViewModel> = list?.map { map(it) } ?: emptyList()

    fun map(from: SchoolFile): FileViewModel {
        return FileViewModel(
            filename = from.filename ?: "",
            link = from.link,
            mimeType = from.mimeType,
            isResource = from.isResource
        )
    }
}
