package app.network.interceptors

import hj.d0_2
import hj.w_2

class HeadersInterceptor(
    private val headers: Map<String, String>
) : w_2 {

    /**
     * Adds every configured header to each request; existing headers of the same name are kept
     * alongside.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        val requestBuilder = chain.A().h()

        headers.forEach { (key, value) ->
            requestBuilder.a(key, value)
        }

        return chain.a(requestBuilder.b())
    }
}
