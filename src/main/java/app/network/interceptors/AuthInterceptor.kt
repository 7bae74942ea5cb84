package app.network.interceptors

import app.auth.config.ConfigProvider
import hj.d0_2
import hj.w_2
import session.UserSession

class AuthInterceptor(
    private val userSession: UserSession,
    private val configProvider: ConfigProvider,
    private val includeVendor: Boolean = true
) : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.A()
        val newRequest = originalRequest.h()
        val newUrl = originalRequest.j().k()

        // These query parameters go on every request; a null token or school comes from a missing
        // session.
        newUrl.b("devkey", configProvider.getDevKey())
        newUrl.b("out_format", "json")
        newUrl.b("auth_token", userSession.getAuthEntity()?.authToken)
        // Some clients turn this off so that no vendor parameter is sent.
        if (includeVendor) {
            newUrl.b("vendor", userSession.getPersistEntity()?.school)
        }

        newRequest.i(newUrl.c())
        return chain.a(newRequest.b())
    }
}
