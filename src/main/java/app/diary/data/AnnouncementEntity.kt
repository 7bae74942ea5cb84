/*
 * Immutable announcement record; as a data class it gets value equality and copy.
 */
package app.diary.data

import java.util.Date
import app.recipient.Recipient

/**
 * Only id and both flags are non-null; the file list's elements are untyped.
 */
data class AnnouncementEntity(
    val id: String,
    val subject: String?,
    val text: String?,
    val shortText: String?,
    val dateTo: Date?,
    val dateFrom: Date?,
    val userFrom: Recipient?,
    val usersTo: String?,
    val isRead: Boolean,
    val hasFilesOrResources: Boolean,
    val filesAndResources: List<*>?
)
