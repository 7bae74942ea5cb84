/*
 * Stores one diary lesson with its homework, marks and online-lesson data. Every field except
 * sortIndex has a null default, so each caller must always supply sortIndex.
 */
package com.tornetra.data.database.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class DiaryLessonDbModel(
        var homework: List<DiaryHomeworkDbModel>? = null,
        var marks: List<MarkDbModel>? = null,
        var name: String? = null,
        var num: String? = null,
        var startTime: Date? = null,
        var endTime: Date? = null,
        var topic: String? = null,
        var sortIndex: Int,
        val room: String? = null,
        val onlineLesson: DiaryOnlineLessonDbModel? = null
)
