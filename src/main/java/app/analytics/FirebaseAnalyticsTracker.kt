/*
 * Turns each shown screen into a Firebase SCREEN_VIEW event carrying its enum name, and passes
 * named events on to the same FirebaseAnalytics instance.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports shown screens and named events to Firebase Analytics. */
class FirebaseAnalyticsTracker(private val analytics: FirebaseAnalytics) : EventListener {

    override fun onEvent(screen: Screen) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
        })
    }

    /**
     * The name and the possibly null params go to Firebase exactly as given.
     */
    override fun onNamedEvent(name: String, params: Bundle?) {
        analytics.logEvent(name, params)
    }
}
