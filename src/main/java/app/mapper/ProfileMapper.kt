/*
 * Builds a ProfileEntity from the network profile and derives some values from nested relations
 * and from the upload URL. The token is the first "token" query parameter of uploadFileUrl.
 * parseTokenExpiry decodes it as a JWT, and the expiry is stored as epoch milliseconds. The
 * remaining fields are copied or get simple defaults.
 */
package app.mapper

import app.text.parseProfileRole
import app.text.parseProfileType
import com.auth0.android.jwt.JWT
import com.tornetra.data.model.profile.ProfileNwModel
import com.tornetra.domain.entity.ProfileEntity
import com.tornetra.domain.entity.VKSyncInfoEntity
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ProfileMapper {

    companion object

    /**
     * Returns the token's expiresAt claim. It returns one hour from now when the token is null,
     * fails to decode, or has no expiry. Example: a call at 10:00 with no token yields 11:00.
     */
    fun parseTokenExpiry(token: String?): Date {
        return try {
            token?.let { JWT(it).expiresAt }
        } catch (e: Exception) {
            null
        } ?: GregorianCalendar().apply { add(Calendar.HOUR, 1) }.time
    }

    fun mapProfile(from: ProfileNwModel): ProfileEntity {
        // The class is looked up in the students relation by the profile's own id. That class then
        // keys the groups lookup for the class teacher. If any step is missing, the teacher
        // becomes an empty string.
        val studentClass = from.relations?.students?.get(from.id)?.studentClass
        val token = from.uploadFileUrl?.toHttpUrlOrNull()
            ?.queryParameterValues("token")
            ?.firstOrNull()
        val tokenExpiresAt = parseTokenExpiry(token)
        // Only the first school's full title is used.
        val schoolTitle = from.relations?.schools?.firstOrNull()?.titleFull
        val classTeacher = from.relations?.groups?.get(studentClass)?.teacherName.orEmpty()
        val roles = from.roles.orEmpty().map(String::parseProfileType)
        val siteSections = from.allowedSection.orEmpty().map(String::parseProfileRole)
        val supportInfo = ProfileEntity.SupportInfo(
            email = from.supportEmail,
            phone = from.supportPhone,
            helpdesk = from.supportHelpdesk,
            description = from.supportDescription
        )
        // Sync info is always a fresh default instance and is not read from the network model.
        val vkSyncInfo = VKSyncInfoEntity()
        // emailConfirmed defaults to false when absent.
        return ProfileEntity(
            id = from.id,
            fullName = from.fullName,
            lastName = from.lastName,
            firstName = from.firstName,
            middleName = from.middleName,
            fileUploadUrl = from.uploadFileUrl,
            tokenExpiresAt = tokenExpiresAt.time,
            gender = from.gender,
            age = from.age,
            city = from.city,
            email = from.email,
            emailConfirmed = from.emailConfirmed ?: false,
            vendor = from.vendor,
            signature = from.messageSignature,
            siteSections = siteSections,
            schoolTitle = schoolTitle,
            groupName = studentClass,
            supportClassTeacher = classTeacher,
            roles = roles,
            supportInfo = supportInfo,
            vkSyncInfo = vkSyncInfo
        )
    }

}
