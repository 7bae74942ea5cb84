/*
 * Top-level response mapping string keys to each student's marks; null when students is absent.
 */
package com.tornetra.data.model.marks

import com.google.gson.annotations.SerializedName

data class StudentsMarksNwModel(
    @SerializedName("students")
    val students: Map<String, StudentMarksNwModel>? = null,
)
