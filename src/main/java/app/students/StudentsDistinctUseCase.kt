/*
 * Emits the repository's student lists and drops any list equal to one already emitted. Params
 * carries no data.
 */
package app.students

import repository.StudentsRepository
import io.reactivex.Observable
import app.usecase.UseCase

class StudentsDistinctUseCase(
    private val studentsRepository: StudentsRepository,
) : UseCase<List<Student>, StudentsDistinctUseCase.Params>() {

    class Params

    override fun execute(parameters: Params): Observable<List<Student>> {
        return studentsRepository.getStudents()
            .distinct()
    }
}
