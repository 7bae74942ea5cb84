package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornetra.data.database.model.MarkersItemDbModel

/**
 * Stores the item of a markers row (markers.item) as one JSON text column; a null value is stored
 * as NULL and read back as null.
 */
class MarkersItemConverter {
    private val gson = Gson()
    /**
     * One object, not a list: the column holds a single JSON object.
     */
    private val type = object : TypeToken<MarkersItemDbModel>() {}.type

    fun fromItem(value: MarkersItemDbModel?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Malformed JSON throws JsonSyntaxException.
     */
    fun toItem(value: String?): MarkersItemDbModel? = value?.let { gson.fromJson<MarkersItemDbModel>(it, type) }
}
