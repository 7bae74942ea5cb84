package app.profile

import app.diary.data.DataWithException
import app.diary.data.StudentGradesEntity
import io.reactivex.Single

/** The final grades of the students; implemented by app.repository.FinalGradesRepository. */
interface FileMapper {

    /**
     * Takes no student id; the grades of all students come back together.
     */
    fun getFinalGrades(): Single<DataWithException<List<StudentGradesEntity>>>
}
