/*
 * OkHttp interceptor that moves requests onto a base URL that can be changed at runtime. It keeps
 * only the last segment of the request URL and appends it to the base. It leaves a request
 * unchanged when the base is empty, when the URL already starts with it, or when that segment
 * starts with "upload" or "getusersvendors".
 */
package app.network.interceptors

import okhttp3.Response
import okhttp3.Interceptor

class BaseUrlInterceptor(initialBaseUrl: String) : Interceptor {

    private var baseUrl = initialBaseUrl

    private val excludedPaths = listOf("upload", "getusersvendors")

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (baseUrl.isEmpty()) {
            return chain.proceed(originalRequest)
        }

        // Requests already on the base URL go through unchanged
        if (originalRequest.url.toString().startsWith(baseUrl)) {
            return chain.proceed(originalRequest)
        }

        // The segment includes any query: a URL ending "/api/list?x=1" gives "list?x=1".
        val path = originalRequest.url.toString().split("/").last()
        val pathOverride = excludedPaths.firstOrNull { path.startsWith(it) }
        if (pathOverride != null) {
            return chain.proceed(originalRequest)
        }

        // Plain concatenation, so the base must end with "/" for the result to be a valid path.
        val newUrl = baseUrl + path

        return chain.proceed(
            originalRequest.newBuilder()
                .url(newUrl)
                .build()
        )
    }

    fun setBaseUrl(newBaseUrl: String) {
        baseUrl = newBaseUrl
    }
}
