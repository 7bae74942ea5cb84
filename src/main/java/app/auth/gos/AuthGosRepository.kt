/*
 * Wraps AuthGosParser in a Single that parses the URL on subscription, succeeding with the data
 * when it has credentials or a schools selection token and failing with ErrorMessageException when
 * it has neither.
 */
package app.auth.gos

import app.errors.ErrorMessageException
import io.reactivex.Single

class AuthGosRepository(private val parseAuthGosDelegate: AuthGosParser) {

    fun fetchAuth(url: String): Single<AuthGosParser.AuthGosData> {
        return Single.create { consumer ->
            val data = parseAuthGosDelegate.parse(url)
            when {
                data.hasCredentials && !consumer.isDisposed -> consumer.onSuccess(data)
                data.hasSchoolsSelectionToken && !consumer.isDisposed -> consumer.onSuccess(data)
                else -> consumer.onError(ErrorMessageException())
            }
        }
    }

}
