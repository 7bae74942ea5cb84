/*
 * Wraps one AdType; records with the same type compare equal.
 */
package app.db.model

import app.diary.data.AdType

data class AdDbModel(
        val adType: AdType
)
