/*
 * Gson-mapped wrapper around one total count, null when the JSON lacks it.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class UnreadMessageCount(
  @SerializedName("total")
  val total: Int?
)
