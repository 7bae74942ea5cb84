package com.tornetra.domain.entity

/**
 * The signed-in user's profile as built by app.mapper.ProfileMapper from the getrules reply and
 * kept in the session.
 */
data class ProfileEntity(
    val id: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val fileUploadUrl: String? = null,
    /** Expiry of the upload token, epoch milliseconds. */
    val tokenExpiresAt: Long = 0L,
    val gender: String? = null,
    val age: Int? = null,
    val city: String? = null,
    val email: String? = null,
    val emailConfirmed: Boolean = false,
    val vendor: String? = null,
    val signature: String? = null,
    val siteSections: List<ProfileRole> = emptyList(),
    val schoolTitle: String? = null,
    val groupName: String? = null,
    val supportClassTeacher: String = "",
    val roles: List<ProfileType> = emptyList(),
    val supportInfo: SupportInfo = SupportInfo(),
    val vkSyncInfo: VKSyncInfoEntity = VKSyncInfoEntity(),
    val login: String? = null,
    val domain: String? = null,
    val requiresAuthCheck: Boolean = false,
) {

    /** Support contacts from the profile (supportEmail, supportPhone, supportHelpdesk, supportDescription). */
    data class SupportInfo(
        val email: String? = null,
        val phone: String? = null,
        val helpdesk: String? = null,
        val description: String? = null,
    )

    /** A site section the user may open (allowedSections); names are parsed by app.text.parseProfileRole. */
    enum class ProfileRole {
        Unknown
    }

    /** A user role (roles), e.g. "MAIN_TEACHER" parses to MainTeacher (app.text.parseProfileType). */
    enum class ProfileType {
        /**
         * A signed-in user may hold several of these at once, since the profile keeps a list of
         * them.
         */
        Student,
        Parent,
        Teacher,
        MainTeacher,
        /**
         * The value for a role that matches none of the entries above.
         */
        Unknown
    }
}
