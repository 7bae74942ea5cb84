package app.recipient

/**
 * A user of the school as the app shows them: the sender or a receiver of a message or an
 * announcement. Only userId is required.
 */
data class Recipient(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val searchStr: String?,
    val info: String?
) {
    /** The full name, surname first; missing parts are left out. */
    val name: String
        get() = listOfNotNull(lastName, firstName, middleName).filter { it.isNotBlank() }.joinToString(" ")
}
