package app.storage

import okhttp3.Interceptor

/** Keeps the service's cookie across launches and sends it with each request ([CookieInterceptor]). */
interface PersistentCookieManager : Interceptor {

    /**
     * Forgets the stored cookie, so later requests are sent without it.
     */
    fun clear()
}
