package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/** One student's entry of getfinalassessments. */
data class StudentFinalGradesNwModel(
    @SerializedName("studentId")
    val studentId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subjects")
    val subjects: List<SubjectAssessmentNwModel>? = null
)
