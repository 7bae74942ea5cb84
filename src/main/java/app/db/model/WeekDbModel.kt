/*
 * Room entity for a week's date range, keyed by its fullName.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@MainDatabase
@Entity
data class WeekDbModel (
    @PrimaryKey
    var fullName: String?,
    var start: Date?,
    var end: Date?
)
