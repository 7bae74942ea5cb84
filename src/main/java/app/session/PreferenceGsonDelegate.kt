/*
 * Property delegate that keeps a value of one class in preferences as JSON under that class's
 * name, and caches the last value read or written.
 */
package app.session

import app.storage.PrefManager
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Two delegates for the same class share one preference key.
 */
class PreferenceGsonDelegate<T : Any>(
    private val type: Class<T>,
    private val prefManager: PrefManager,
    private val gson: Gson
) : ReadWriteProperty<Any?, T?> {
    /**
     * Null also means "not loaded yet", so a missing or unreadable value is read again from
     * preferences on every get.
     */
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        if (cachedValue == null) {
            // runCatching turns a parse failure into null instead of throwing to the caller.
            cachedValue = runCatching {
                gson.fromJson(prefManager.getString(
                    type.name
                ), type)
            }.getOrNull()
        }
        return cachedValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Setting null stores JSON null, so the next get reads back null.
        prefManager.setString(type.name, gson.toJson(value))
        cachedValue = value
    }

}
