/*
 * Gson-mapped user record with first, middle and last names plus search and info strings.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON name field is read into id, so the identifier comes from that key, not from a name
 * property.
 */
data class UserModel(
  @SerializedName("name")
  val id: String? = null,

  @SerializedName("firstname")
  val firstName: String? = null,

  @SerializedName("lastname")
  val lastName: String? = null,

  @SerializedName("middlename")
  val middleName: String? = null,

  @SerializedName("search")
  val search: String? = null,

  @SerializedName("info")
  val info: String? = null
)
