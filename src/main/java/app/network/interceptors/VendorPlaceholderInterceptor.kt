/*
 * OkHttp interceptor that rewrites the request host before sending. When the last URL segment
 * starts with getusersvendors, the first host label is replaced by the placeholder. Otherwise any
 * {{vendor}} text in the host, in any case, is replaced by the session's school, or by the
 * placeholder when that is null or empty. Only the host changes; scheme, path and query stay as
 * parsed.
 */
package app.network.interceptors

import okhttp3.Response
import okhttp3.Interceptor
import session.UserSession

class VendorPlaceholderInterceptor(
    private val userSession: UserSession,
    private val defaultPlaceholder: String,
) : Interceptor {

    companion object {
        private const val PATH_SUBSCRIPTION = "getusersvendors"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val newUrl = originalRequest.url.newBuilder()

        val origin: String = originalRequest.url.host
        // Last segment of the full URL string, including any query.
        val path = originalRequest.url.toString().split("/").last()
        val virtualVendor: String

        if (path.startsWith(PATH_SUBSCRIPTION)) {
            // Replaces the first host label with the placeholder
            val vendor = origin.split(".")
            // Example: host "a.b.c" with placeholder "p" becomes "p.b.c"; a single-label host
            // becomes just the placeholder.
            virtualVendor = vendor.subList(
                fromIndex = 1,
                toIndex = vendor.size
            ).toMutableList().also { list ->
                list.add(0, defaultPlaceholder)
            }.joinToString(".")
        } else {
            // Puts the user's vendor, or the placeholder if there is none, in place of {{vendor}} in the host
            val currentVendor = userSession.session?.school
            virtualVendor = origin.replace(
                "{{vendor}}",
                currentVendor?.takeIf { it.isNotEmpty() } ?: defaultPlaceholder,
                ignoreCase = true
            )
        }

        newUrl.host(virtualVendor)

        return chain.proceed(
            originalRequest.newBuilder()
                .url(newUrl.build())
                .build()
        )
    }
}
