package app.diary.data

/** A lesson or an extra lesson of a schedule day, ordered by [sortIndex]. */
interface LessonBase {
    /**
     * Lessons and extra lessons share this key, so one list can sort both.
     */
    val sortIndex: Int
}
