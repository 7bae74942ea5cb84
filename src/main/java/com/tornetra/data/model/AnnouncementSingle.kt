/*
 * Wraps the single notice found under the JSON key notice; it stays null when that key is absent.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class AnnouncementSingle(
    @SerializedName("notice")
    val announcementModel: AnnouncementModel? = null
)
