/*
 * Gson-mapped network payload for VK sync status: three boolean flags plus an optional list of
 * phone entries.
 */
package com.tornetra.data.model.vkSync

import com.google.gson.annotations.SerializedName

/**
 * Because every property has a default, missing JSON keys end up null, and the phone list may
 * contain null entries.
 */
data class VKSyncInfoNwModel(
    /**
     * integration_enabled
     */
    @SerializedName("integration_enabled")
    val integrationEnabled: Boolean? = null,

    /**
     * has_account
     */
    @SerializedName("has_account")
    val hasAccount: Boolean? = null,

    /**
     * phones
     */
    @SerializedName("phones")
    val phones: List<VKSyncInfoPhoneNWModel?>? = null,

    /**
     * can_provide_data
     */
    @SerializedName("can_provide_data")
    val canProvideData: Boolean? = null
)
