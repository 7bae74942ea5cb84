/*
 * Vendor list read from result, from an ApiResponse under response, or both; each is null if
 * absent.
 */
package com.tornetra.data.model.response

import com.google.gson.annotations.SerializedName

data class UserVendorsNwResponse(
    @SerializedName("result")
    val result: List<UserVendorNwResponse>? = null,
    @SerializedName("response")
    val response: ApiResponse<List<UserVendorNwResponse>>? = null
)
