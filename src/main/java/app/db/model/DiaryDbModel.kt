/*
 * One diary day for a student; dayDate and studentId are fixed, the rest may change.
 */
package app.db.model

import com.tornetra.data.database.model.DiaryLessonDbModel

data class DiaryDbModel(
        val dayDate: String,
        val studentId: String,
        var dayName: String?,
        var alert: String?,
        var holidayName: String?,
        var diaryLessons: List<DiaryLessonDbModel>?
)
