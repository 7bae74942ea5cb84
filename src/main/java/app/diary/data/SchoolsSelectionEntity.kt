package app.diary.data

/** The token that lists an account's schools, kept until one of them is chosen. */
data class SchoolsSelectionEntity(val token: String)
