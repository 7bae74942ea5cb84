package app.students

import app.profile.StudentsRepository
import og.o_2
import usecase.UseCase

class StudentsDistinctUseCase(
    private val studentsRepository: StudentsRepository,
) : UseCase<List<Student>, StudentsDistinctUseCase.Params>() {

    /**
     * Carries no fields; the use case takes no input.
     */
    class Params

    override fun execute(parameters: Params): o_2<List<Student>> {
        return studentsRepository.getStudents()
            .i()
    }
}
