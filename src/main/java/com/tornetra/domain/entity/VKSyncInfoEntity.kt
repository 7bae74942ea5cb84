/*
 * Domain-side VK sync status with non-null defaults, plus a readiness check built from its flags.
 */
package com.tornetra.domain.entity

import com.google.gson.annotations.SerializedName

public data class VKSyncInfoEntity(
    @SerializedName("integration_enabled")
    val integrationEnabled: Boolean = false,

    @SerializedName("has_account")
    val hasAccount: Boolean = false,

    @SerializedName("phones")
    val phones: List<VKSyncInfoPhoneEntity> = emptyList(),

    @SerializedName("can_provide_data")
    val canProvideData: Boolean = false
) {
    /**
     * True only when integration is enabled and at least one of these holds: there are phones,
     * data can be provided, or an account exists.
     */
    fun isSyncReady(): Boolean {
        return integrationEnabled && (phones.isNotEmpty() || canProvideData || hasAccount)
    }
}
