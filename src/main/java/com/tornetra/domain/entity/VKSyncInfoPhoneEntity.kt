/*
 * Domain-side phone entry for VK sync; label and value are both required non-null strings.
 */
package com.tornetra.domain.entity

import com.google.gson.annotations.SerializedName

public data class VKSyncInfoPhoneEntity(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
