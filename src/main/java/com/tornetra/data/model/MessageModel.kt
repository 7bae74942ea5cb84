package com.tornetra.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One message of getmessages / getmessageinfo; shaped like [AnnouncementModel]. The receivers
 * come as users_to, or as users in some replies.
 */
data class MessageModel(
    @SerializedName("id")
    val messageId: String = "",
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("short_text")
    val shortText: String? = null,
    @SerializedName("date")
    val date: Date? = null,
    @SerializedName("user_from")
    val userFrom: UserModel? = null,
    @SerializedName("users_to")
    val usersTo: List<UserModel>? = null,
    @SerializedName("users")
    val users: List<UserModel>? = null,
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
