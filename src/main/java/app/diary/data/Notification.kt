/*
 * Pairs a notification's type with its id and text, all non-null.
 */
package app.diary.data

data class Notification(val type: NotificationType, val id: String, val text: String) {
    override fun toString(): String {
        return "NotificationEntity(type=$type, id=$id, text=$text)"
    }
}
