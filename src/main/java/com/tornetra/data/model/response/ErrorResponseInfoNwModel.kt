/*
 * Gson-mapped error body whose fields default to null when absent; only error is readable by
 * callers.
 */
package com.tornetra.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponseInfoNwModel(
    @SerializedName("state")
    private val state: Int? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("result")
    private val result: ErrorResponseResultNwModel? = null
)
