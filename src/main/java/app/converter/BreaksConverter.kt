package app.converter

import app.db.model.BreakDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the breaks of a schedule day (schedule.breaks) as one JSON text column; a null value is
 * stored as NULL and read back as null.
 */
class BreaksConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps the element type, so rows come back as BreakDbModel, not Gson maps.
     */
    private val type = object : TypeToken<List<BreakDbModel>>() {}.type

    fun fromBreaks(value: List<BreakDbModel>?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Malformed JSON throws JsonSyntaxException.
     */
    fun toBreaks(value: String?): List<BreakDbModel>? = value?.let { gson.fromJson<List<BreakDbModel>>(it, type) }
}
