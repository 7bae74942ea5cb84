/*
 * Gson reads the notices list and the unread total, which is kept as text rather than a number.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class AnnouncementList(
    @SerializedName("notices")
    val list: List<AnnouncementModel>? = null,
    @SerializedName("total_unread")
    val unreadCount: String? = null
)
