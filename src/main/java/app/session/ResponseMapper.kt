/*
 * Unwraps a response into its result. Any state other than the string "200" becomes a
 * RetryableException that carries the response's error and the caller's retry flag.
 */
package app.session

import com.tornetra.data.model.response.ApiResponse
import com.tornetra.data.model.response.Response
import app.errors.RetryableException
import io.reactivex.Single

fun <T : ApiResponse<S>, S> Single<Response<T>>.mapResponse(
    retryable: Boolean
): Single<S> = flatMap {
    val apiResponse = it.apiResponse
    when {
        apiResponse.state != "200" -> {
            Single.error(RetryableException(apiResponse.error, retryable))
        }
        else -> Single.just(apiResponse.result)
    }
}
