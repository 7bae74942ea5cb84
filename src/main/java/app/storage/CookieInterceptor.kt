/*
 * Keeps one cookie string in memory and in PrefManager. It adds that string as a cookie header to
 * every outgoing request and replaces it with the set-cookie header of any response that has one.
 * The constructor restores the stored value, so a new instance resumes the saved cookie.
 */
package app.storage

import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(private val prefManager: PrefManager) :
    PersistentCookieManager {

    private var cookie: String? = null

    init {
        loadCookie()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        cookie?.let { builder.addHeader("cookie", it) }
        val request = builder.build()
        val response = chain.proceed(request)
        // When a response carries several set-cookie headers, OkHttp's header() returns the last
        // one.
        response.header("set-cookie")?.also {
            cookie = it
            prefManager.setString(Keys.COOKIE_KEY, it)
        }
        return response
    }

    private fun loadCookie() {
        val restoredCookie = prefManager.getString(Keys.COOKIE_KEY)
        if (restoredCookie.isEmpty()) return
        cookie = restoredCookie
    }

    /**
     * Only the in-memory value is cleared; the stored copy stays and is reloaded by the next
     * instance.
     */
    override fun clear() {
        this.cookie = null
    }

    companion object {
        private object Keys {
            const val COOKIE_KEY = "PersistentCookieManagerImpl.Cookie"
        }
    }
}
