/*
 * Maps announcement entities to announcement models, resolving the sender through the user mapper
 * and attached files through the file mapper; a null list maps to an empty one.
 */
package app.data.mapper

import app.diary.data.AnnouncementEntity
import app.model.Announcement
import java.util.Date

class MessageMapper(
    private val userViewMapper: ReceiverUserMapper,
    private val fileViewMapper: FileMapper
) {

    fun mapList(list: List<AnnouncementEntity>?): List<Announcement> = list?.map { map(it) } ?: emptyList()

    fun map(model: AnnouncementEntity): Announcement {
        // A missing start or end date becomes the moment of mapping. Files keep only SchoolFile
        // entries, while hasAttachment comes straight from the entity flag.
        return Announcement(
            id = model.id,
            subject = model.subject,
            text = model.text,
            shortText = model.shortText,
            dateFrom = model.dateFrom ?: Date(),
            dateTo = model.dateTo ?: Date(),
            userFrom = model.userFrom?.let(userViewMapper::toView),
            usersTo = model.usersTo,
            isRead = model.isRead,
            hasAttachment = model.hasFilesOrResources,
            files = fileViewMapper.mapList(model.filesAndResources?.filterIsInstance<app.diary.data.SchoolFile>())
        )
    }
}
