package app.converter

import app.db.model.ExtraLessonDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the extra lessons of a schedule day (schedule.extraLessons) as one JSON text column; a
 * null value is stored as NULL and read back as null.
 */
class ExtraLessonsConverter {
    private val gson = Gson()
    /**
     * The element type is kept in the TypeToken so each entry reads back as ExtraLessonDbModel.
     */
    private val type = object : TypeToken<List<ExtraLessonDbModel>>() {}.type

    fun fromExtraLessons(value: List<ExtraLessonDbModel>?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Invalid JSON throws JsonSyntaxException.
     */
    fun toExtraLessons(value: String?): List<ExtraLessonDbModel>? = value?.let { gson.fromJson<List<ExtraLessonDbModel>>(it, type) }
}
