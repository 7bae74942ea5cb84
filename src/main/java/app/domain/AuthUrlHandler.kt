package app.domain

import io.reactivex.Completable

/** Signs in from an authorization redirect URL; implemented by app.repository.UserLogoutManager. */
interface AuthUrlHandler {

    /**
     * Takes the whole redirect URL; completion means the sign-in finished.
     */
    fun handleAuthUrl(url: String): Completable
}
