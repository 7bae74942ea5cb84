package app.diary.data

/**
 * Files and resources are untyped and must be cast by the caller.
 */
data class DiaryHomeworkEntity(val value: String, val filesAndResources: List<*>)
