/*
 * Turns a network school record into a UI school entity, and replaces any missing domain, name or
 * region with an empty string.
 */
package app.mapper

import com.tornetra.data.model.schools.SchoolsNwModel
import app.diary.data.SchoolsEntity

class SchoolMapper {

    fun mapSchool(from: SchoolsNwModel): SchoolsEntity {
        return SchoolsEntity(
            domain = from.domain ?: "",
            name = from.name ?: "",
            region = from.region ?: ""
        )
    }
}
