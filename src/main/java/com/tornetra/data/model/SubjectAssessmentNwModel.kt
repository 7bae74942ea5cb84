/*
 * Gson-mapped named list of assessments; each field is null when the JSON omits it.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class SubjectAssessmentNwModel(
  @SerializedName("name")
  val name: String? = null,

  @SerializedName("assessments")
  val assessments: List<AssessmentNwModel>? = null
)
