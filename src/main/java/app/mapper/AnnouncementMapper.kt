/*
 * Converts announcements from network models to database models and from database models to UI
 * entities, so data passes network → database → UI. User fields go through UserMapper and
 * attachments through FileMapper; the list methods only apply the single-item mappers to each
 * element in order.
 */
package app.mapper

import app.db.model.AnnouncementDbModel
import app.db.model.FileDbModel
import app.diary.data.AnnouncementEntity
import com.tornetra.data.model.AnnouncementModel
import com.tornetra.data.model.FileModel

class AnnouncementMapper(private val userMapper: UserMapper, private val fileMapper: FileMapper) {

    /**
     * Files come first, then resources, which are marked by passing true to FileMapper; a null
     * list adds nothing, so two null lists give an empty result.
     */
    fun mapFiles(
        files: List<FileModel>?,
        resources: List<FileModel>?
    ): List<FileDbModel> {
        val mappedFiles = mutableListOf<FileDbModel>()
        val mappedFilesList =
            files?.asSequence()?.map { fileMapper.toFile(it) }?.toList()
        mappedFiles.addAll(mappedFilesList ?: emptyList())

        val mappedResourcesList =
            resources?.asSequence()?.map { fileMapper.toFile(it, true) }?.toList()
        mappedFiles.addAll(mappedResourcesList ?: emptyList())

        return mappedFiles
    }

    fun toAnnouncement(model: AnnouncementModel): AnnouncementDbModel {
        val userFromEntity = model.userFrom?.let { userMapper.toUser(it) }

        // The read flag is the inverse of isUnread, and the attachment flag is true when either
        // hasFiles or hasResources is set.
        return AnnouncementDbModel(
            model.id,
            model.subject,
            model.text,
            model.shortText,
            model.dateTo,
            model.dateFrom,
            userFromEntity,
            model.usersTo,
            !model.isUnread,
            model.hasFiles || model.hasResources,
            mapFiles(model.files, model.resources)
        )
    }

    fun toAnnouncements(from: List<AnnouncementModel>): List<AnnouncementDbModel> {
        return from.map { toAnnouncement(it) }
    }

    fun toAnnouncementUi(model: AnnouncementDbModel): AnnouncementEntity {
        val userFromEntity = model.userFrom?.let { userMapper.toUserEntity(it) }
        // A null filesAndResources stays null in the entity rather than becoming an empty list.
        val mappedFiles = model.filesAndResources?.map { fileMapper.toFileDomain(it) }
        return AnnouncementEntity(
            model.announcementId,
            model.subject,
            model.text,
            model.shortText,
            model.dateTo,
            model.dateFrom,
            userFromEntity,
            model.usersTo,
            model.isRead,
            model.hasFilesOrResources,
            mappedFiles
        )
    }

    fun toAnnouncementUiList(from: List<AnnouncementDbModel>): List<AnnouncementEntity> {
        return from.map { toAnnouncementUi(it) }
    }
}
