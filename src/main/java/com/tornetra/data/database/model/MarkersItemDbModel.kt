/*
 * Wraps an optional list of marker strings under the JSON key "markers".
 */
package com.tornetra.data.database.model

import com.google.gson.annotations.SerializedName

data class MarkersItemDbModel(
        @SerializedName("markers")
        val markers: List<String>? = null
)
