package com.tornetra.data.database.model

import androidx.annotation.Keep
import java.util.Date

/**
 * Describes one mark and its details. The weight is kept both as a String and as a Double, and
 * every field is nullable with a null default.
 */
@Keep
data class MarkDbModel(
        var value: String? = null,
        var comment: String? = null,
        var date: Date? = null,
        var weight: String? = null,
        var weightFloat: Double? = null,
        val title: String? = null,
        val convert: Int? = null,
        val lessonComment: String? = null,
        val valueColor: String? = null,
        val maxMark: String? = null
)
