/*
 * Gson-mapped error code and text pair, both private and null when the keys are missing.
 */
package com.tornetra.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorResponseResultNwModel(
    @SerializedName("errorCode")
    private val errorCode: String? = null,
    @SerializedName("errorText")
    private val errorText: String? = null
)
