/*
 * Holds five nullable properties, so a missing value stays null instead of failing construction.
 */
package app.diary.data

data class UploadFileResponseEntity(
    val file: String?,
    val name: String?,
    val state: Int?,
    val success: Boolean?,
    val url: String?
)
