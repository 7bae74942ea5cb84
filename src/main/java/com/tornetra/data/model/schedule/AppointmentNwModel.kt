/*
 * Holds the JSON reply to an appointment request: a success flag, a message and whether the
 * student is registered.
 */
package com.tornetra.data.model.schedule

import com.google.gson.annotations.SerializedName

data class AppointmentNwModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("is_student_registered")
    val isStudentRegistered: Boolean? = null
)
