/*
 * Room entity mapping a userID to its list of school entries.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@MainDatabase
@Entity
data class UserSchoolsDbModel (
    @PrimaryKey
    var userID: String,
    val schools: List<@JvmSuppressWildcards UserSchoolDbModel?>?,
)
