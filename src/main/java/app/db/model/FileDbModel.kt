/*
 * File entry; filename is required, the other three fields nullable.
 */
package app.db.model

data class FileDbModel(
        var filename: String,
        var link: String?,
        var toHomeworkId: Int?,
        var isResource: Boolean?
)
