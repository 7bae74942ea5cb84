package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornetra.data.database.model.MarkDbModel

/**
 * Stores the marks of a lesson (lessonMarks.marks) as one JSON text column; a null value is stored
 * as NULL and read back as null.
 */
class MarksConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps MarkDbModel as the element type, so marks do not read back as maps.
     */
    private val type = object : TypeToken<List<MarkDbModel>>() {}.type

    fun fromMarks(value: List<MarkDbModel>?): String? = value?.let { gson.toJson(it, type) }

    fun toMarks(value: String?): List<MarkDbModel>? = value?.let { gson.fromJson<List<MarkDbModel>>(it, type) }
}
