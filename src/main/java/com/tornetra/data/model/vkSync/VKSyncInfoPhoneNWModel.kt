/*
 * Gson-mapped label and value pair for one phone entry in the VK sync payload.
 */
package com.tornetra.data.model.vkSync

import com.google.gson.annotations.SerializedName

data class VKSyncInfoPhoneNWModel(
    /**
     * label
     */
    @SerializedName("label")
    val label: String? = null,

    /**
     * value
     */
    @SerializedName("value")
    val value: String? = null
)
