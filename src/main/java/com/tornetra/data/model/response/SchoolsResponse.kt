/*
 * Gson-mapped list of schools under options; the result flag and error text are private, so
 * callers read only options.
 */
package com.tornetra.data.model.response

import com.tornetra.data.model.schools.SchoolsNwModel
import com.google.gson.annotations.SerializedName

data class SchoolsResponse(
    @SerializedName("result")
    private val result: Boolean,
    @SerializedName("error")
    private val error: String,
    @SerializedName("options")
    val options: List<SchoolsNwModel>
)
