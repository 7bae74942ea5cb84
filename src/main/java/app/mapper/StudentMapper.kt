/*
 * Converts student records from network models to database models and from those to UI entities,
 * turning the stored gender string into a boolean.
 */
package app.mapper

import app.db.model.StudentDbModel
import app.diary.data.StudentEntity
import com.tornetra.data.model.profile.common.StudentsNwModel

class StudentMapper {

    /**
     * A missing id becomes an empty string; the other fields stay nullable as received.
     */
    fun toStudent(from: StudentsNwModel): StudentDbModel {
        return StudentDbModel(
            from.id ?: "",
            from.fullName,
            from.lastName,
            from.firstName,
            from.studentClass,
            from.gender
        )
    }


    fun toStudentUi(from: StudentDbModel): StudentEntity {
        // Any gender other than "female" in any letter case counts as male, null included, so
        // "Female" gives false and null gives true.
        val isMale = from.gender?.lowercase() != "female"
        return StudentEntity(
            from.id,
            from.fullName,
            from.lastName,
            from.firstName,
            from.studentClass,
            isMale
        )
    }

    fun toStudentUiList(list: List<StudentDbModel>?): List<StudentEntity> {
        return list?.map { toStudentUi(it) } ?: emptyList()
    }
}
