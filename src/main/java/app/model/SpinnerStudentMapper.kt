/*
 * Maps a student to a spinner entry; null fields become empty strings.
 */
package app.model

import app.diary.data.StudentEntity

fun StudentEntity.toSpinnerStudent() =
    SpinnerStudentViewModel(firstName ?: "", studentClass ?: "")
