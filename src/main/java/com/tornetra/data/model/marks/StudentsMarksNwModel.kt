package com.tornetra.data.model.marks

import pd.c_2

/**
 * students stays null when absent. Nothing here ties map keys to studentId.
 */
data class StudentsMarksNwModel(
    @c_2("students")
    val students: Map<String, StudentMarksNwModel>? = null,
)
