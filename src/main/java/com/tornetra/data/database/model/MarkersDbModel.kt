/*
 * Gson maps studentId to the JSON key "strudentId", so changing that annotation changes which key
 * is read and written.
 */
package com.tornetra.data.database.model

import com.google.gson.annotations.SerializedName

data class MarkersDbModel(
        @SerializedName("strudentId")
        val studentId: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("item")
        val item: MarkersItemDbModel? = null
)
