/*
 * Holds the current student and school selection in memory and publishes every change through a
 * BehaviorSubject. Because of this, getStateStream subscribers get the latest state at once. Each
 * setter copies the state with a role that marks which kind of change happened, then emits it.
 * observeStudents maps database rows to UI entities and picks the selected student as each list
 * arrives. selectStudent stores the chosen id in preferences and in the local state repository.
 */
package app.repository

import app.dao.StudentDao
import app.db.model.StudentDbModel
import app.diary.data.StudentEntity
import app.diary.data.UserSchoolEntity
import repository.LocalStateRepository
import repository.StudentsRepository
import app.mapper.StudentMapper
import app.storage.PrefManager
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class StudentRepositoryImpl(
    private val studentDao: StudentDao,
    private val studentMapper: StudentMapper,
    private val prefManager: PrefManager,
    private val localStateRepository: LocalStateRepository,
) : StudentsRepository {

    private var state: StudentsRepository.State =
        StudentsRepository.State(
            student = StudentEntity(),
            school = UserSchoolEntity(),
            isLoading = false,
            hasMultipleStudents = false,
            needsSchoolSelection = false,
            needsStudentSelection = false,
            role = StudentsRepository.State.Role.Unknown,
        )

    /**
     * It is seeded with the initial state so even the first subscriber receives a value.
     */
    private val stateSubject: BehaviorSubject<StudentsRepository.State> =
        BehaviorSubject.create<StudentsRepository.State>()
            .apply {
                onNext(state)
            }

    override fun observeStudentInfo(studentId: String): Maybe<StudentEntity> {
        return Single
            .fromCallable {
                // RxJava's Single cannot carry null, so a missing row becomes a blank-id model,
                // and the filter below turns that into an empty Maybe.
                studentDao.findById(studentId) ?: StudentDbModel("")
            }
            .filter { !it.id.isBlank() }
            .map { studentMapper.toStudentUi(it) }
    }

    override fun updateSelection(
        needsStudentSelection: Boolean,
        needsSchoolSelection: Boolean,
    ) {
        state =
            state.copy(
                needsStudentSelection = needsStudentSelection,
                needsSchoolSelection = needsSchoolSelection,
                role = StudentsRepository.State.Role.SelectionNeed,
            )
        stateSubject.onNext(state)
    }

    override fun observeStudents(): Observable<List<StudentEntity>> {
        return studentDao
            .observeAll()
            .toObservable()
            .map { dbModels ->
                val studentsUi = studentMapper.toStudentUiList(dbModels)
                // The in-memory id wins; the saved preference is only read when it is empty, e.g.
                // a fresh start with pref "s2" selects "s2".
                val studentIdPref = state.student.id.ifEmpty { prefManager.getString(PREF_CURRENT_STUDENT_ID) }
                val selectedStudent =
                    if (studentIdPref.isEmpty()) {
                        // With no id at all, the first student is selected, or an empty entity
                        // when the list is empty.
                        studentsUi.firstOrNull() ?: StudentEntity()
                    } else {
                        // The student matching the selected or saved id is chosen, and state.student
                        // is kept when no student in the list matches it.
                        studentsUi.firstOrNull { it.id == studentIdPref } ?: state.student
                    }
                // This runs on every database emission, so any change to the student table
                // re-emits the state with role Init.
                state =
                    state.copy(
                        student = selectedStudent,
                        hasMultipleStudents = studentsUi.size > 1,
                        role = StudentsRepository.State.Role.Init,
                    )
                stateSubject.onNext(state)
                studentsUi
            }
    }

    override fun getStateStream(): Observable<StudentsRepository.State> {
        return stateSubject
    }

    /**
     * Only the multiple-students flag changes here; the selected student is left as it is.
     */
    override fun setStudentList(students: List<StudentEntity>) {
        state =
            state.copy(
                hasMultipleStudents = students.size > 1,
                role = StudentsRepository.State.Role.Unknown,
            )
        stateSubject.onNext(state)
    }

    override fun selectStudent(info: StudentEntity) {
        // Saving the id lets observeStudents find this student again after the in-memory state is
        // lost.
        prefManager.setString(PREF_CURRENT_STUDENT_ID, info.id)
        localStateRepository.setStudentId(info.id)
        state =
            state.copy(
                student = info,
                role = StudentsRepository.State.Role.Student,
            )
        stateSubject.onNext(state)
    }

    override fun setLoading(loading: Boolean) {
        state = state.copy(isLoading = loading, role = StudentsRepository.State.Role.Unknown)
        stateSubject.onNext(state)
    }

    override fun setSchool(info: UserSchoolEntity) {
        state = state.copy(school = info, role = StudentsRepository.State.Role.School)
        stateSubject.onNext(state)
    }

    override fun setHasSchools(hasSchools: Boolean) {
        // The hasSchools value is stored as needsSchoolSelection.
        state = state.copy(needsSchoolSelection = hasSchools, role = StudentsRepository.State.Role.SelectionNeed)
        stateSubject.onNext(state)
    }

    companion object {
        private const val PREF_CURRENT_STUDENT_ID = "com.tornetra.data.repository.current_student_id"
    }
}
