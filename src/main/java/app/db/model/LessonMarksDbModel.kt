/*
 * Groups a student's marks under one name and period. Only marks can be replaced after
 * construction.
 */
package app.db.model

import com.tornetra.data.database.model.MarkDbModel

data class LessonMarksDbModel (
        val studentId: String,
        val name: String,
        val periodDays: String,
        val average: String?,
        val averageConvert: Int?,
        val averageColor: String?,
        var marks: List<MarkDbModel>?
)
