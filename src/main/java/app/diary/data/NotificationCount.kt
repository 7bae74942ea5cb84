/*
 * Pairs a NotificationType with an integer count, both non-null.
 */
package app.diary.data

data class NotificationCount(val type: NotificationType, val count: Int) {
    override fun toString(): String {
        return "NotificationCountEntity(type=$type, count=$count)"
    }
}
