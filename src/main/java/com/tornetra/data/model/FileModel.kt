/*
 * Gson-mapped attachment or resource, with a filename and a link.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/**
 * toHomeworkId is read from the "toid" key and is null when that key is absent.
 */
data class FileModel(
        @SerializedName("filename") val filename: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("toid") val toHomeworkId: Int? = null
)
