/*
 * Outer Gson wrapper nesting the error body under the response key.
 */
package com.tornetra.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponseNwModel(
    @SerializedName("response")
    val response: ErrorResponseInfoNwModel? = null
)
