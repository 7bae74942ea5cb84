/*
 * OkHttp interceptor that adds every entry of a fixed map as a header on each request; addHeader
 * appends, so existing headers with the same name are kept.
 */
package app.network.interceptors

import okhttp3.Response
import okhttp3.Interceptor

class HeadersInterceptor(
    private val headers: Map<String, String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        headers.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
