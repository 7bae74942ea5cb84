/*
 * Declares the student-selection contract: the account's students, the chosen student and school,
 * and a State stream. That stream joins them with the loading flag and the selection-need flags.
 */
package repository

import app.diary.data.StudentEntity
import app.diary.data.UserSchoolEntity
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The students of the account and the one selected; implemented by
 * app.repository.StudentRepositoryImpl.
 */
interface StudentsRepository {

    /**
     * Returned as a Maybe, so a caller must handle the case where no student is found for the id.
     * GetScheduleUseCase turns that case into an error.
     */
    fun observeStudentInfo(studentId: String): Maybe<StudentEntity>

    fun updateSelection(needsStudentSelection: Boolean, needsSchoolSelection: Boolean)

    fun observeStudents(): Observable<List<StudentEntity>>

    fun getStateStream(): Observable<State>

    /**
     * Sets the whole list. selectStudent and setSchool change the chosen entries within it.
     */
    fun setStudentList(students: List<StudentEntity>)

    fun selectStudent(info: StudentEntity)

    fun setLoading(loading: Boolean)

    fun setSchool(info: UserSchoolEntity)

    fun setHasSchools(hasSchools: Boolean)

    /** The selection state; [role] tells which change produced it. */
    data class State(
        val student: StudentEntity,
        val school: UserSchoolEntity,
        val isLoading: Boolean,
        val hasMultipleStudents: Boolean,
        val needsSchoolSelection: Boolean,
        val needsStudentSelection: Boolean,
        val role: Role,
    ) {
        enum class Role {
            Unknown,
            Init,
            Student,
            School,
            SelectionNeed,
        }
    }
}
