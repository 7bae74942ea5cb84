package students

import app.diary.data.StudentEntity
import io.reactivex.Observable
import repository.StudentsRepository
import usecase.ObservableUseCase

/** Streams the students of the account as they are stored. */
class ObserveStudentsUseCase(
    private val studentsRepository: StudentsRepository
) : ObservableUseCase<ObserveStudentsUseCase.Params, List<StudentEntity>>() {

    /**
     * Carries no data: every execution streams the same stored students.
     */
    class Params

    override fun executeWith(parameters: Params): Observable<List<StudentEntity>> {
        return studentsRepository.observeStudents()
    }
}
