package com.tornetra.data.model.auth

import com.google.gson.annotations.SerializedName

/** Result of getupdates: the updates keyed by student id. */
data class UpdatesResponseNwModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("students")
    val students: Map<String, StudentUpdates>? = null
) {
    /**
     * The updates of one student; the students map is keyed by student id.
     */
    data class StudentUpdates(
        @SerializedName("updates")
        val updates: UpdatesNwModel? = null
    )
}
