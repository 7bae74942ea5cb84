/*
 * Gson-mapped vendor entry with id, titles, login and token; JSON keys like vendor_id and expires
 * are renamed.
 */
package com.tornetra.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, and expDate stays an unparsed string.
 */
data class UserVendorNwResponse(
    @SerializedName("vendor_id")
    val id: Int? = null,
    @SerializedName("vendor_title")
    val title: String? = null,
    @SerializedName("vendor")
    val vendor: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("expires")
    val expDate: String? = null,
    @SerializedName("login")
    val login: String? = null,
    @SerializedName("user_title")
    val userTitle: String? = null
)
