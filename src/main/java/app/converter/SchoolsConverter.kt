package app.converter

import app.db.model.UserSchoolDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the schools of a user (user_schools.schools) as one JSON text column; a null value is
 * stored as NULL and read back as null.
 */
class SchoolsConverter {
    private val gson = Gson()
    /**
     * Elements may be null; Gson writes them as JSON null and reads them back as null entries.
     */
    private val type = object : TypeToken<List<UserSchoolDbModel?>>() {}.type

    fun fromSchools(value: List<UserSchoolDbModel?>?): String? = value?.let { gson.toJson(it, type) }

    fun toSchools(value: String?): List<UserSchoolDbModel?>? = value?.let { gson.fromJson<List<UserSchoolDbModel?>>(it, type) }
}
