package app.auth.gos

import app.errors.ErrorMessageException
import og.u_2

class AuthGosRepository(private val parseAuthGosDelegate: AuthGosParser) {

    fun fetchAuth(url: String): u_2<AuthGosParser.AuthGosData> {
        return u_2.e { consumer ->
            val data = parseAuthGosDelegate.parse(url)
            when {
                // Full credentials win over a schools selection token; if neither is present, the
                // error is raised.
                data.hasCredentials && !consumer.c() -> consumer.onSuccess(data)
                data.hasSchoolsSelectionToken && !consumer.c() -> consumer.onSuccess(data)
                else -> consumer.a(ErrorMessageException())
            }
        }
    }

}
