package app.converter

import app.db.model.WeekDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the weeks of a period (period.weeks) as one JSON text column; a null value is stored as
 * NULL and read back as null.
 */
class WeeksConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps WeekDbModel as the element type when reading.
     */
    private val type = object : TypeToken<List<WeekDbModel>>() {}.type

    fun fromWeeks(value: List<WeekDbModel>?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Malformed JSON throws JsonSyntaxException.
     */
    fun toWeeks(value: String?): List<WeekDbModel>? = value?.let { gson.fromJson<List<WeekDbModel>>(it, type) }
}
