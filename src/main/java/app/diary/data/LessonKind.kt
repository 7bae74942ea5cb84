package app.diary.data

/** The kind of an update: the server's type "mark", "rebuke" or "note" upper-cased. */
enum class LessonKind {
    /**
     * Renaming a constant stops it matching the upper-cased server type.
     */
    MARK,
    REBUKE,
    NOTE
}
