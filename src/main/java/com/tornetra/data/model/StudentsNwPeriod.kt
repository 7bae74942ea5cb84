/*
 * Gson model of the getperiods reply, in two levels: the outer list holds one StudentPeriods per
 * student, pairing its id with its periods.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/** Result of getperiods: one entry per student. */
data class StudentsNwPeriod(
    @SerializedName("periods")
    val periods: List<StudentPeriods> = emptyList()
) {
    data class StudentPeriods(
        @SerializedName("studentId")
        val studentId: String = "",
        @SerializedName("periods")
        val periods: List<PeriodNwModel> = emptyList()
    )
}
