package app.diary.data

/** The online session of a diary lesson. */
data class OnlineLesson(
    val status: OnlineLessonStatus,
    val link: String
) {

    /** Server statuses are matched by name in app.mapper.DiaryMapper; anything else is Unknown. */
    enum class OnlineLessonStatus {
        /**
         * Names must equal the server statuses; a renamed constant's status maps to Unknown.
         */
        Created,
        Started,
        Unknown;

        /** A lesson that is announced or running; only these get an online-lesson row. */
        fun isActive(): Boolean = this == Created || this == Started
    }
}
