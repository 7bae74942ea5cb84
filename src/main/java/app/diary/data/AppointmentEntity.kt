/*
 * Immutable result of an appointment request: success flag, message and registration flag.
 */
package app.diary.data

data class AppointmentEntity(
    val success: Boolean,
    val message: String,
    val isStudentRegistered: Boolean
)
