/*
 * Gson-mapped week: a title plus start and end as unparsed strings, each possibly null.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class WeekNwModel(
  @SerializedName("title")
  val title: String? = null,

  @SerializedName("start")
  val start: String? = null,

  @SerializedName("end")
  val end: String? = null
)
