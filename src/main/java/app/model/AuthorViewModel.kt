package app.model

/** The author of a message or an announcement: the full name and the short one ([app.data.mapper.AuthorMapper]). */
data class AuthorViewModel(
    val fullName: String,
    val abbreviatedName: String
)
