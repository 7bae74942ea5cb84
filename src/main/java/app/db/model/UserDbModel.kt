/*
 * Room entity for one user's name parts plus search and info strings, keyed by userId.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@MainDatabase
@Entity
data class UserDbModel (
    @PrimaryKey
    var userId: String,
    var firstName: String?,
    var lastName: String?,
    var middleName: String?,
    var search: String?,
    var info: String?
)
