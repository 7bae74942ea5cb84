package app.diary.data

/**
 * Kinds of push notification; the name is also the key of the type's unread counter in prefs.
 */
enum class NotificationType {
    /**
     * Renaming a constant loses its unread counter already stored in prefs.
     */
    MESSAGE,
    ANNOUNCEMENT,
    UPDATE,
    NAME_SECTION
}
