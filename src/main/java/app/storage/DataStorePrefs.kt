/*
 * Stores global boolean flags in a Preferences DataStore and exposes them through blocking calls.
 * putBoolean waits until the edit is persisted. getBoolean reads the first emitted snapshot and
 * returns the caller's default when the key is absent.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DataStorePrefs(
    context: Context
) : GlobalPrefManager {
    /**
     * This name is both the DataStore file and the SharedPreferences file migrated from, so values
     * saved there carry over. DataStore rejects two active stores on one file in a process, so two
     * live DataStorePrefs instances would fail once both are used.
     */
    private val storeName = "TorneTraApp_global"

    // Corrupted files are replaced with empty preferences; old shared preferences are migrated
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        ReplaceFileCorruptionHandler { emptyPreferences() },
        listOf(SharedPreferencesMigration(context.applicationContext, storeName)),
        CoroutineScope(Dispatchers.IO + SupervisorJob()),
        { context.applicationContext.preferencesDataStoreFile(storeName) }
    )

    override fun putBoolean(key: String, value: Boolean) {
        // runBlocking holds the calling thread until edit has written the new value.
        runBlocking {
            dataStore.edit { prefs ->
                prefs[booleanPreferencesKey(key)] = value
            }
        }
    }

    /**
     * first() waits for the initial load, including any migration, before returning a snapshot.
     */
    override fun getBoolean(key: String, value: Boolean): Boolean = runBlocking {
        val preferences = dataStore.data.first()
        preferences[booleanPreferencesKey(key)] ?: value
    }
}
