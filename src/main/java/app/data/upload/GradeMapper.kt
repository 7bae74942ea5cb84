/*
 * Converts network grade models into database models, from a student's final grades down through
 * subjects to single assessments. Missing strings become empty strings and missing lists become
 * empty lists, so the database models receive no null for those fields. Each subject is logged at
 * debug level before it is converted.
 */
package app.data.upload

import android.util.Log
import app.db.model.AssessmentDbModel
import app.db.model.FinalGradesDbModel
import app.db.model.SubjectDbModel
import com.tornetra.data.model.AssessmentNwModel
import com.tornetra.data.model.StudentFinalGradesNwModel
import com.tornetra.data.model.SubjectAssessmentNwModel

// --- Маппинг ---

fun AssessmentNwModel.toAssessment(): AssessmentDbModel = AssessmentDbModel(
    period = period ?: "",
    value = value ?: "",
    comment = comment,
    convert = convert,
    title = title,
    lessonComment = lessonComment,
    valueColor = valueColor
)

fun SubjectAssessmentNwModel.toSubjectAssessment(): SubjectDbModel = SubjectDbModel(
    name = name ?: "",
    assessments = assessments?.map {it.toAssessment() } ?: emptyList()
)

fun StudentFinalGradesNwModel.toStudentFinalGrades(): FinalGradesDbModel =
    FinalGradesDbModel(
        studentId = studentId ?: "",
        subjects = subjects?.map { it.also {
            Log.d(StudentFinalGradesNwModel::class.java.simpleName, "map(): $it")}.toSubjectAssessment() } ?: emptyList()
    )
