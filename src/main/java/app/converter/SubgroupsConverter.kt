package app.converter

import app.db.model.UserSubGroupDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the subgroups of a user group (user_group.subgroups) as one JSON text column; a null
 * value is stored as NULL and read back as null.
 */
class SubgroupsConverter {
    private val gson = Gson()
    /**
     * Null entries survive the round trip as JSON null, and other entries read back as
     * UserSubGroupDbModel.
     */
    private val type = object : TypeToken<List<UserSubGroupDbModel?>>() {}.type

    fun fromSubgroups(value: List<UserSubGroupDbModel?>?): String? = value?.let { gson.toJson(it, type) }

    fun toSubgroups(value: String?): List<UserSubGroupDbModel?>? = value?.let { gson.fromJson<List<UserSubGroupDbModel?>>(it, type) }
}
