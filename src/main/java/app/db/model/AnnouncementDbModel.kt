/*
 * Stores an announcement with its sender, recipients, read flag and attached files; only
 * announcementId is fixed, and every other field can change.
 */
package app.db.model

import java.util.Date

data class AnnouncementDbModel(
        val announcementId: String,
        var subject: String?,
        var text: String?,
        var shortText: String?,
        var dateTo: Date?,
        var dateFrom: Date?,
        var userFrom: UserDbModel?,
        var usersTo: String?,
        var isRead: Boolean,
        var hasFilesOrResources: Boolean,
        var filesAndResources: List<FileDbModel>?
)
