/*
 * OkHttp interceptor that adds the dev key, a json output format, the session's auth token and,
 * optionally, its vendor as query parameters on every request before passing it down the chain.
 */
package app.network.interceptors

import app.auth.config.ConfigProvider
import okhttp3.Response
import okhttp3.Interceptor
import session.UserSession

class AuthInterceptor(
    private val userSession: UserSession,
    private val configProvider: ConfigProvider,
    private val includeVendor: Boolean = true
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
        val newUrl = originalRequest.url.newBuilder()

        // addQueryParameter appends, so a parameter already on the URL with the same name stays
        // alongside the new one.
        newUrl.addQueryParameter("devkey", configProvider.devKey)
        newUrl.addQueryParameter("out_format", "json")
        // With no auth, OkHttp still adds the parameter name, without a value.
        newUrl.addQueryParameter("auth_token", userSession.auth?.authToken)
        if (includeVendor) {
            newUrl.addQueryParameter("vendor", userSession.session?.school)
        }

        newRequest.url(newUrl.build())
        return chain.proceed(newRequest.build())
    }
}
