/*
 * Gson wrapper mapping each string key under "students" to that student's final grades.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class FinalAssessmentsResult(
        @SerializedName("students") val students: Map<String, StudentFinalGradesNwModel>? = null
)
