/*
 * Holds immutable announcement data with a required id, dates and read flag, while its text,
 * sender, recipients and file list may be null.
 */
package app.model

import java.util.Date

data class AnnouncementViewModel(
    val id: String,
    val subject: String?,
    val text: String?,
    val shortText: String?,
    val dateFrom: Date,
    val dateTo: Date,
    val userFrom: UserViewModel?,
    val usersTo: String?,
    val isRead: Boolean,
    val hasFilesOrResources: Boolean,
    val filesAndResources: List<String>?
)
