/*
 * Room entity for one change record, pairing current and previous values.
 */
package app.db.model

import androidx.room.Entity
import java.util.Date

/**
 * Six-column key: records differing only in text, title or comment share a key.
 */
@MainDatabase
@Entity(primaryKeys = ["date", "lesson", "type", "prevMark", "prevConvert", "prevValueColor"])
data class UpdateDbModel (
    var type: String?,
    var date: Date,
    var lesson: String?,
    var text: String?,
    var comment: String?,
    var prevMark: String?,
    val title: String?,
    val convert: Int?,
    val prevConvert: Int?,
    val lessonComment: String?,
    val valueColor: String?,
    val prevValueColor: String?,
)
