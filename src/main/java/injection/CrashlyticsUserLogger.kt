/*
 * Sends signed-in user details to Firebase Crashlytics as the user identifier and as the custom
 * keys id, userName, school and role; clear overwrites all of them with empty strings.
 */
package injection

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.session.CrashlyticsUserInfoLogger

class CrashlyticsUserLogger : CrashlyticsUserInfoLogger {
    companion object LoggerCompanion

    override fun setId(id: String) {
        FirebaseCrashlytics.getInstance().setUserId(id)
        // The id is recorded twice, as the Crashlytics user id and as a custom key.
        FirebaseCrashlytics.getInstance().setCustomKey("id", id)
    }

    override fun setUserName(userName: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("userName", userName)
    }

    override fun clear() {
        // Blank values replace every key the setters write, so reports made after clear carry no
        // earlier user's values.
        FirebaseCrashlytics.getInstance().setUserId("")
        FirebaseCrashlytics.getInstance().setCustomKey("school", "")
        FirebaseCrashlytics.getInstance().setCustomKey("id", "")
        FirebaseCrashlytics.getInstance().setCustomKey("userName", "")
        FirebaseCrashlytics.getInstance().setCustomKey("role", "")
    }

    override fun setSchool(school: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("school", school)
    }

    override fun setRole(role: String) {
        FirebaseCrashlytics.getInstance().setCustomKey("role", role)
    }
}
