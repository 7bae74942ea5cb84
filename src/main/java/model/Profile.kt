package model

/** The signed-in user as the main screen's drawer shows it. */
data class Profile(
    val name: String?,
    val description: String?,
    val details: String?,
    val roles: List<Role>
) {

    /**
     * Only these two roles are kept; other profile types are dropped when the profile is mapped.
     */
    enum class Role {
        Student,
        Parent
    }
}
