/*
 * Gson-mapped envelope carrying a state string, an optional error and a typed result.
 */
package com.tornetra.data.model.response

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    @SerializedName("state")
    val state: String,
    @SerializedName("error")
    val error: String?,
    @SerializedName("result")
    val result: T
)
