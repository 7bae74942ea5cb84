/*
 * Gson-mapped string lists under the keys puid1 to puid7 and puid13; no other puid keys have
 * fields, so Gson skips them.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/**
 * An absent key keeps the empty-list default, but an explicit JSON null still sets null, so
 * callers must handle both.
 */
data class TargetingNwModel(
  @SerializedName("puid1")
  val puid1: List<String>? = emptyList(),

  @SerializedName("puid2")
  val puid2: List<String>? = emptyList(),

  @SerializedName("puid3")
  val puid3: List<String>? = emptyList(),

  @SerializedName("puid4")
  val puid4: List<String>? = emptyList(),

  @SerializedName("puid5")
  val puid5: List<String>? = emptyList(),

  @SerializedName("puid6")
  val puid6: List<String>? = emptyList(),

  @SerializedName("puid7")
  val puid7: List<String>? = emptyList(),

  @SerializedName("puid13")
  val puid13: List<String>? = emptyList()
)
