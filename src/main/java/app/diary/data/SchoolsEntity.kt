/*
 * Immutable school record of domain, name and region, none nullable.
 */
package app.diary.data

data class SchoolsEntity(
    val domain: String,
    val name: String,
    val region: String
)
