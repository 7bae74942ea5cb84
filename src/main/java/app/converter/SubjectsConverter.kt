package app.converter

import app.db.model.SubjectDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the subjects of a student's final grades (finalGrades.subjects) as one JSON text column;
 * a null value is stored as NULL and read back as null.
 */
class SubjectsConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps SubjectDbModel as the element type, so subjects do not come back as
     * maps.
     */
    private val type = object : TypeToken<List<SubjectDbModel>>() {}.type

    fun fromSubjects(value: List<SubjectDbModel>?): String? = value?.let { gson.toJson(it, type) }

    fun toSubjects(value: String?): List<SubjectDbModel>? = value?.let { gson.fromJson<List<SubjectDbModel>>(it, type) }
}
