/*
 * Room entity for a group, keyed by its name, embedding users and subgroups as nullable lists.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@MainDatabase
@Entity
data class UserGroupDbModel (
    @PrimaryKey
    var nameGroup: String,
    var key: String?,
    var users: List<@JvmSuppressWildcards UserDbModel?>?,
    var subgroups: List<@JvmSuppressWildcards UserSubGroupDbModel?>?
)
