package com.tornetra.data.model.marks

/** The students of a getmarks reply as a list, built by com.tornetra.data.util.MarksDeserializer. */
data class MarksNwModel(
    val students: List<StudentsMarksNwModel>
)
