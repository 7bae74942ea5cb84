/*
 * Converts stored grade records into domain entities, from final grades through subjects down to
 * single assessments; null names become empty strings and null lists become empty lists.
 */
package app.db.model

import app.diary.data.Grade
import app.diary.data.StudentGradesEntity
import app.diary.data.SubjectGradesEntity
import app.colors.parseColor

/**
 * valueColor is parsed only when present, so a null color reaches Grade as null.
 */
fun AssessmentDbModel.toAssessment(): Grade =
        Grade(
                period.orEmpty(),
                value.orEmpty(),
                comment,
                convert,
                title,
                lessonComment,
                valueColor?.parseColor()
        )

fun FinalGradesDbModel.toFinalGrades(): StudentGradesEntity =
        StudentGradesEntity(
                studentId,
                subjects?.map { it.toSubject() } ?: emptyList<SubjectGradesEntity>()
        )

fun SubjectDbModel.toSubject(): SubjectGradesEntity =
        SubjectGradesEntity(
                name.orEmpty(),
                assessments?.map { it.toAssessment() } ?: emptyList<Grade>()
        )
