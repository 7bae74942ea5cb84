/*
 * One extra lesson in a day's schedule, read from JSON, with its group, teacher, room and times,
 * plus registration details such as the register id and whether registration is open.
 */
package com.tornetra.data.model.schedule

import com.google.gson.annotations.SerializedName

/**
 * Only sortIndex is non-null and has no default, so building an instance in code always needs a
 * sort value.
 */
data class ExtraLessonNwModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("grp")
    val group: String? = null,
    @SerializedName("grp_short")
    val groupShort: String? = null,
    @SerializedName("starttime")
    val startTime: String? = null,
    @SerializedName("endtime")
    val endTime: String? = null,
    @SerializedName("teacher")
    val teacher: String? = null,
    @SerializedName("is_register_open")
    val isRegisterOpen: Boolean? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("register_id")
    val registerId: String? = null,
    @SerializedName("is_student_registered")
    val isStudentRegistered: Boolean? = null,
    @SerializedName("sort")
    val sortIndex: Int,
    @SerializedName("room")
    val room: String? = null
)
