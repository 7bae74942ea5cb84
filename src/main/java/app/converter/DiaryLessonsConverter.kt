package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornetra.data.database.model.DiaryLessonDbModel

/**
 * Stores the lessons of a diary day (diary.diaryLessons) as one JSON text column; a null value is
 * stored as NULL and read back as null.
 */
class DiaryLessonsConverter {
    private val gson = Gson()
    /**
     * Without this TypeToken, Gson would read the elements as maps instead of DiaryLessonDbModel.
     */
    private val type = object : TypeToken<List<DiaryLessonDbModel>>() {}.type

    fun fromDiaryLessons(value: List<DiaryLessonDbModel>?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Text that is not valid JSON throws JsonSyntaxException.
     */
    fun toDiaryLessons(value: String?): List<DiaryLessonDbModel>? = value?.let { gson.fromJson<List<DiaryLessonDbModel>>(it, type) }
}
