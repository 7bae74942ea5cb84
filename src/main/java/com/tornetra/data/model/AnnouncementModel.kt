/*
 * Holds one notice as Gson parses it. Each property is bound to its JSON key by SerializedName, so
 * Kotlin names can change without affecting parsing.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and absent keys keep these
 * defaults. Note that date fills dateFrom and date_actual_before fills dateTo.
 */
data class AnnouncementModel(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("subject")
    val subject: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("short_text")
    val shortText: String? = null,

    @SerializedName("date_actual_before")
    val dateTo: Date? = null,

    @SerializedName("date")
    val dateFrom: Date? = null,

    @SerializedName("user_from")
    val userFrom: UserModel? = null,

    @SerializedName("users_to")
    val usersTo: String? = null,

    @SerializedName("unread")
    val isUnread: Boolean = false,

    @SerializedName("with_files")
    val hasFiles: Boolean = false,

    @SerializedName("with_resources")
    val hasResources: Boolean = false,

    @SerializedName("files")
    val files: List<FileModel>? = null,

    @SerializedName("resources")
    val resources: List<FileModel>? = null
)
