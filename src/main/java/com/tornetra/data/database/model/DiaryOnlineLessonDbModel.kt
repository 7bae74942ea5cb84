package com.tornetra.data.database.model

import androidx.annotation.Keep

/**
 * Holds an online lesson's status and link, both required non-null strings.
 */
@Keep
data class DiaryOnlineLessonDbModel(
        val status: String,
        val link: String
)
