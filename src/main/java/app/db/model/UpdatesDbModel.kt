/*
 * Room entity holding one student's latest and old update lists, keyed by studentId.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@MainDatabase
@Entity
data class UpdatesDbModel (
    @PrimaryKey
    val studentId: String,
    var latest: MutableList<@JvmSuppressWildcards UpdateDbModel>,
    var old:  MutableList<@JvmSuppressWildcards UpdateDbModel>
)
