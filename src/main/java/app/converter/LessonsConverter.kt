package app.converter

import app.db.model.LessonDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the lessons of a schedule day (schedule.lessons) as one JSON text column; a null value is
 * stored as NULL and read back as null.
 */
class LessonsConverter {
    private val gson = Gson()
    /**
     * Reading needs the full generic type, so entries become LessonDbModel rather than maps.
     */
    private val type = object : TypeToken<List<LessonDbModel>>() {}.type

    fun fromLessons(value: List<LessonDbModel>?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Malformed JSON throws JsonSyntaxException.
     */
    fun toLessons(value: String?): List<LessonDbModel>? = value?.let { gson.fromJson<List<LessonDbModel>>(it, type) }
}
