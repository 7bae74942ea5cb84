/*
 * Stores booleans, ints and strings by key; only getBoolean takes a default, while getInt and
 * getString take just the key.
 */
package app.storage

/** The app's key-value settings ([DataStoreSettings]). */
interface PrefManager {

    fun setBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun setInt(key: String, value: Int)

    fun getInt(key: String): Int

    fun setString(key: String, value: String)

    fun getString(key: String): String

    fun clear()
}
