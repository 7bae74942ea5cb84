package app.model

import com.tornetra.client.model.FileViewModel
import java.util.Date

/**
 * An announcement as the list and the reading screen show it (mapped by
 * app.data.mapper.MessageMapper); the id and both dates are never null.
 */
data class Announcement(
    val id: String,
    val subject: String?,
    val text: String?,
    val shortText: String?,
    val dateFrom: Date,
    val dateTo: Date,
    val userFrom: UserViewModel?,
    val usersTo: String?,
    val isRead: Boolean,
    val hasAttachment: Boolean,
    val files: List<FileViewModel>
)
