package com.tornetra.data.model.marks

import pd.c_2

/**
 * Unlike the other fields, studentId has no default and cannot be null.
 */
data class StudentMarksNwModel(
    @c_2("name")
    val studentId: String,
    @c_2("title")
    val studentFullName: String? = null,
    @c_2("lessons")
    val lessons: List<LessonMarksNwModel>? = null,
)
