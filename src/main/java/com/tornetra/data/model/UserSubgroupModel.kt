/*
 * Gson-mapped subgroup: users plus a nameGroup read from JSON name, with no key or nesting.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class UserSubgroupModel(
  @SerializedName("users")
  val users: List<UserModel>? = null,

  @SerializedName("name")
  val nameGroup: String? = null
)
