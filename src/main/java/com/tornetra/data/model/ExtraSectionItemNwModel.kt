/*
 * Gson-mapped entry of an extra menu section, with an icon, a link, English and Russian names, a
 * section id and a user-selection flag.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/**
 * The name comes in two fixed language fields, so choosing which one to show is left to the
 * caller.
 */
data class ExtraSectionItemNwModel(
        @SerializedName("icon_section") val iconSection: String,
        @SerializedName("link") val link: String,
        @SerializedName("name_en") val nameEn: String,
        @SerializedName("name_ru") val nameRu: String,
        @SerializedName("name_section_id") val nameSectionId: String,
        @SerializedName("select_user") val selectUser: Boolean
)
