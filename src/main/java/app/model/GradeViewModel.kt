/*
 * Wraps an optional Grade with its index, deriving a column key, display text and a mark view
 * model.
 */
package app.model

import app.diary.data.Grade
import feature.marks.GradeMapper

data class GradeViewModel(val id: Int?,
                          val grade: Grade?) {

    /**
     * Null unless both the index and the grade's period are present.
     */
    fun toId(): GradeViewModel.ID? {
        return if (id != null && grade?.period != null) {
            GradeViewModel.ID(id, grade.period)
        } else {
            null
        }
    }

    fun getGradeText(): String {
        // An em dash stands in whenever the grade or its value is null.
        return grade?.value ?: "\u2014"
    }

    fun toViewModel(itemId: Int?): GradeMapper.Mark.ViewModel {
        return GradeMapper.mark.createViewModel(grade?.convert,
                grade?.comment,
                grade?.title,
                grade?.lessonComment,
                itemId,
                null)
    }

    data class ID(val id: Int, val period: String)
}
