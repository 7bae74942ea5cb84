/*
 * Implements PrefManager as a synchronous key-value store on top of a Preferences DataStore,
 * blocking each caller until its read or edit finishes. Each setter writes one typed key in a
 * single edit transaction. Each getter takes the first snapshot emitted by data and falls back to
 * a default when the key is absent. clear wipes every key, and the first access also runs the
 * SharedPreferences migration.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DataStoreSettings(context: Context) : PrefManager {
    private val appName = "TorneTraApp"
    /**
     * DataStore allows only one active instance per file in a process, so this class should be
     * created once and shared. A corrupt file is silently replaced with empty preferences, which
     * loses every stored value.
     */
    private val dataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        // Takes over values stored earlier in SharedPreferences of the same name
        migrations = listOf(SharedPreferencesMigration(context.applicationContext, appName)),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = {
            context.applicationContext.preferencesDataStoreFile(appName)
        }
    )

    override fun setBoolean(key: String, value: Boolean) {
        // runBlocking holds the calling thread until the edit is written to disk, so calling this
        // on the main thread stalls it for the whole write.
        runBlocking {
            dataStore.edit { settings: MutablePreferences ->
                settings[booleanPreferencesKey(key)] = value
            }
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return runBlocking {
            val settings: Preferences = dataStore.data.first()
            settings[booleanPreferencesKey(key)] ?: defaultValue
        }
    }

    override fun setInt(key: String, value: Int) {
        runBlocking {
            dataStore.edit { settings: MutablePreferences ->
                settings[intPreferencesKey(key)] = value
            }
        }
    }
    override fun clear() {
        runBlocking {
            dataStore.edit { settings: MutablePreferences ->
                settings.clear()
            }
        }
    }

    override fun setString(key: String, value: String) {
        runBlocking {
            dataStore.edit { settings: MutablePreferences ->
                settings[stringPreferencesKey(key)] = value
            }
        }
    }

    override fun getInt(key: String): Int {
        return runBlocking {
            val settings: Preferences = dataStore.data.first()
            // An absent key returns -1, so a stored -1 cannot be told apart from a missing key.
            settings[intPreferencesKey(key)] ?: -1
        }
    }

    override fun getString(key: String): String {
        return runBlocking {
            val settings: Preferences = dataStore.data.first()
            settings[stringPreferencesKey(key)] ?: ""
        }
    }
}
