package app.converter

import app.db.model.UpdateDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the latest and old updates of a student (updates.latest, updates.old) as one JSON text
 * column; a null value is stored as NULL and read back as null.
 */
class UpdatesConverter {
    private val gson = Gson()
    /**
     * Gson builds an ArrayList for this type, so the list read back can be changed.
     */
    private val type = object : TypeToken<MutableList<UpdateDbModel>>() {}.type

    fun fromUpdates(value: MutableList<UpdateDbModel>?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Malformed JSON throws JsonSyntaxException.
     */
    fun toUpdates(value: String?): MutableList<UpdateDbModel>? = value?.let { gson.fromJson<MutableList<UpdateDbModel>>(it, type) }
}
