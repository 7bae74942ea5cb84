/*
 * Gson-mapped user group with a key, its users and optional subgroups; the JSON name field fills
 * nameGroup.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class UserGroupModel(
  @SerializedName("users")
  val users: List<UserModel>? = null,

  @SerializedName("name")
  val nameGroup: String? = null,

  @SerializedName("key")
  val key: String? = null,

  @SerializedName("subgroups")
  val subgroups: List<UserSubgroupModel>? = null
)
