/*
 * Room entity storing concatenated puid strings, one nullable column each.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room generates the key on insert.
 */
@Entity
data class TargetingDbModel (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val puid1Concated: String?,
    val puid2Concated: String?,
    val puid3Concated: String?,
    val puid4Concated: String?,
    val puid5Concated: String?,
    val puid6Concated: String?,
    val puid7Concated: String?,
    val puid13Concated: String?,
)
