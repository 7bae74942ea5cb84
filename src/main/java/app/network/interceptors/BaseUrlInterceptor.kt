package app.network.interceptors

import hj.d0_2
import hj.w_2

class BaseUrlInterceptor(initialBaseUrl: String) : w_2 {

    private var baseUrl = initialBaseUrl

    private val excludedPaths = listOf("upload", "getusersvendors")

    override fun a(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.A()

        // An empty base URL turns rewriting off.
        if (baseUrl.isEmpty()) {
            return chain.a(originalRequest)
        }

        // Requests already on the base URL go through unchanged
        if (originalRequest.j().toString().startsWith(baseUrl)) {
            return chain.a(originalRequest)
        }

        // Only the last path segment, query included, is kept, so any earlier segments are dropped
        // when rewriting.
        val path = originalRequest.j().toString().split("/").last()
        val pathOverride = excludedPaths.firstOrNull { path.startsWith(it) }
        if (pathOverride != null) {
            return chain.a(originalRequest)
        }

        // The base URL is expected to end with "/", since the segment is appended directly.
        val newUrl = baseUrl + path

        return chain.a(
            originalRequest.h()
                .j(newUrl)
                .b()
        )
    }

    /**
     * Later requests pick up the new value.
     */
    fun setBaseUrl(newBaseUrl: String) {
        baseUrl = newBaseUrl
    }
}
