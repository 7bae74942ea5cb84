package app.converter

import app.db.model.UserDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of users (user_group.users, user_subgroup.users, message.usersTo) as one JSON text
 * column; a null value is stored as NULL and read back as null.
 */
class UsersConverter {
    private val gson = Gson()
    /**
     * Null users are kept as JSON null, and the same converter serves every users column.
     */
    private val type = object : TypeToken<List<UserDbModel?>>() {}.type

    fun fromUsers(value: List<UserDbModel?>?): String? = value?.let { gson.toJson(it, type) }

    fun toUsers(value: String?): List<UserDbModel?>? = value?.let { gson.fromJson<List<UserDbModel?>>(it, type) }
}
