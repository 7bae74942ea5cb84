package com.tornetra.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Outer envelope of most service replies: the payload (usually an [ApiResponse]) sits under the
 * top-level "response" key.
 */
class Response<T>(
    @SerializedName("response")
    val apiResponse: T
)
