/*
 * Room entity for a subgroup keyed by idSubGroup, listing its group name and users.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@MainDatabase
@Entity
data class UserSubGroupDbModel (
    @PrimaryKey
    var idSubGroup: String,
    var nameGroup: String?,
    var users: List<@JvmSuppressWildcards UserDbModel?>?,
)
