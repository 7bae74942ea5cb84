/*
 * Gson-mapped reply to a file upload, with the file reference, name, numeric state, success flag
 * and URL; every field may be null.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class UploadFileResponseNwModel(
  @SerializedName("file")
  val file: String? = null,

  @SerializedName("name")
  val name: String? = null,

  @SerializedName("state")
  val state: Int? = null,

  @SerializedName("success")
  val success: Boolean? = null,

  @SerializedName("url")
  val url: String? = null
)
