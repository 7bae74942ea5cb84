/*
 * Describes an attached file; since every field has a default, SchoolFile() gives null name, link
 * and homework id, empty mimeType and isResource false.
 */
package app.diary.data

data class SchoolFile(
    val filename: String? = null,
    val link: String? = null,
    val toHomeworkId: Int? = null,
    val mimeType: String = "",
    val isResource: Boolean = false) {

    override fun toString(): String {
        return "FileEntity(filename=$filename, link=$link, toHomeworkId=$toHomeworkId, mimeType=$mimeType, isResource=$isResource)"
    }
}
