package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the marks map of a profile (profileUserInfo.marks) as one JSON text column; a null value
 * is stored as NULL and read back as null.
 */
class ProfileMarksConverter {
    private val gson = Gson()
    /**
     * The TypeToken makes Gson read both keys and values as strings.
     */
    private val type = object : TypeToken<Map<String, String>>() {}.type

    fun fromMarks(value: Map<String, String>?): String? = value?.let { gson.toJson(it, type) }

    /**
     * Malformed JSON throws JsonSyntaxException.
     */
    fun toMarks(value: String?): Map<String, String>? = value?.let { gson.fromJson<Map<String, String>>(it, type) }
}
