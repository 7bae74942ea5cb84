package app.storage

/** Flags kept across sessions: log out does not clear them ([DataStorePrefs]). */
interface GlobalPrefManager {

    /**
     * For flags that must outlive the session; settings of the session belong in PrefManager.
     */
    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, value: Boolean): Boolean
}
