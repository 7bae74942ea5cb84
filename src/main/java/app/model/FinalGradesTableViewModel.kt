/*
 * Flattens subject grade entities into table data: one subject name per entity, every Grade
 * wrapped as a GradeViewModel, and the distinct period keys found among those grades.
 */
package app.model

import app.diary.data.Grade
import app.diary.data.SubjectGradesEntity

data class FinalGradesTableViewModel(
        val periods: List<GradeViewModel.ID>,
        val subjects: List<String?>,
        val grades: List<GradeViewModel>) {

    companion object {

        fun create(subjectGradesEntities: List<SubjectGradesEntity>): FinalGradesTableViewModel {
            val subjects: MutableList<String?> = ArrayList()
            val tempGrades: MutableList<GradeViewModel> = ArrayList()
            // Entries that are not Grade are dropped before indexing, so indices count only grades
            // and restart at 0 for each subject.
            subjectGradesEntities.forEach { subjectGradesEntity ->
                subjects.add(subjectGradesEntity.name)
                // Each grade's position within its subject serves as its id
                tempGrades.addAll(subjectGradesEntity.gradesEntity.filterIsInstance<Grade>().withIndex()
                        .map { GradeViewModel(it.index, it.value) })
            }

            // Grades without a period give no key; equal index and period from two subjects
            // collapse into one column.
            val periods = tempGrades.mapNotNull { it.toId() }
                    .distinct()

            return FinalGradesTableViewModel(
                    periods = periods,
                    subjects = subjects,
                    grades = tempGrades)
        }
    }
}
