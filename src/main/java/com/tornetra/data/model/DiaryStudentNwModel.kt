/*
 * Gson wrapper mapping each string key under "students" to that student's diary days.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class DiaryStudentNwModel(@SerializedName("students") val students: HashMap<String, DiaryDaysNwModel>? = null)
