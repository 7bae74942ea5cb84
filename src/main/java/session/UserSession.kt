package session

import app.diary.data.AuthEntity
import app.diary.data.AuthPersistEntity
import app.diary.data.SchoolsSelectionEntity
import app.session.PreferenceGsonDelegate
import app.storage.PrefManager
import com.google.gson.Gson
import com.tornetra.domain.entity.ProfileEntity

/**
 * The signed-in user's session, kept as JSON in the settings: the school and login ([session]),
 * the token ([auth]), the profile and a pending school selection.
 */
class UserSession(gson: Gson, prefManager: PrefManager) {

    /**
     * Each property is kept as JSON through PreferenceGsonDelegate, so its type must stay readable
     * by Gson.
     */
    var session: AuthPersistEntity? by PreferenceGsonDelegate(AuthPersistEntity::class.java, prefManager, gson)

    var auth: AuthEntity? by PreferenceGsonDelegate(AuthEntity::class.java, prefManager, gson)

    private var storedProfile: ProfileEntity? by PreferenceGsonDelegate(ProfileEntity::class.java, prefManager, gson)

    private var storedSchoolsSelection: SchoolsSelectionEntity? by
        PreferenceGsonDelegate(SchoolsSelectionEntity::class.java, prefManager, gson)

    /**
     * A missing auth entry and an empty token both count as signed out.
     */
    val isLoggedIn: Boolean
        get() = !auth?.authToken.isNullOrEmpty()

    fun getProfile(): ProfileEntity? = storedProfile

    fun setProfile(value: ProfileEntity?) {
        storedProfile = value
    }

    fun getSchoolsSelection(): SchoolsSelectionEntity? = storedSchoolsSelection

    fun saveSchoolsSelection(value: SchoolsSelectionEntity) {
        storedSchoolsSelection = value
    }

    /** Forgets the session; the settings themselves are cleared by the caller. */
    fun clear() {
        // Every stored piece is set to null, so isLoggedIn reads false afterwards.
        session = null
        auth = null
        storedProfile = null
        storedSchoolsSelection = null
    }
}
