/*
 * Describes a student. Only id is required, and every field, id included, is mutable.
 */
package app.db.model

data class StudentDbModel (
        var id: String,
        var fullName: String? = null,
        var lastName: String? = null,
        var firstName: String? = null,
        var studentClass: String? = null,
        var gender: String? = null
)
