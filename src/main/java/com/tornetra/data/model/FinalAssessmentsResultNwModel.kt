package com.tornetra.data.model

/** The students of a getfinalassessments reply as a list, built by FinalAssessmentsResultDeserializer. */
data class FinalAssessmentsResultNwModel(
    val students: List<StudentFinalGradesNwModel>
)
