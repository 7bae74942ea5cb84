package app.converter

import app.db.model.FileDbModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the files and resources of a message or announcement (filesAndResources) as one JSON text
 * column; a null value is stored as NULL and read back as null.
 */
class FilesConverter {
    private val gson = Gson()
    /**
     * The TypeToken keeps FileDbModel as the element type for both writing and reading.
     */
    private val type = object : TypeToken<List<FileDbModel>>() {}.type

    /**
     * An empty list is stored as "[]", which stays distinct from NULL.
     */
    fun fromFiles(value: List<FileDbModel>?): String? = value?.let { gson.toJson(it, type) }

    fun toFiles(value: String?): List<FileDbModel>? = value?.let { gson.fromJson<List<FileDbModel>>(it, type) }
}
