/*
 * Room entity for one school entry, keeping vendor, token, expiry date and login, keyed by
 * schoolID.
 */
package app.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@MainDatabase
@Entity
data class UserSchoolDbModel (
    @PrimaryKey
    val schoolID: String?,
    val name: String?,
    val vendor: String?,
    val token: String?,
    val expDate: String?,
    val login: String?,
    val userTitle: String?,
)
