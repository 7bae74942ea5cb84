/*
 * Stores a network user-info model as a database row and turns that row into an entity. On the way
 * in, every null text field and a null marks map become empty. On the way out, a gender flag is
 * derived and the mark strings become numbers.
 */
package app.mapper

import app.db.model.ProfileUserInfoDbModel
import app.diary.data.ProfileUserInfoEntity
import com.tornetra.data.model.ProfileUserInfoNwModel

class ProfileUserInfoMapper {

    /**
     * The userID comes from the caller, not from the network model.
     */
    fun mapProfileUserInfo(from: ProfileUserInfoNwModel, userID: String): ProfileUserInfoDbModel {
        return ProfileUserInfoDbModel(
            userID = userID,
            userName = from.userName.orEmpty(),
            email = from.email.orEmpty(),
            className = from.className.orEmpty(),
            schoolName = from.schoolName.orEmpty(),
            teacher = from.teacher.orEmpty(),
            insuranceNumber = from.insuranceNumber.orEmpty(),
            gender = from.gender.orEmpty(),
            marks = from.marks.orEmpty()
        )
    }

    /**
     * isFemale is true only for "female" in any letter case, so an empty or different value gives
     * false. Mark keys are kept as they are; only the values are converted.
     */
    fun mapProfileUserInfoToEntity(from: ProfileUserInfoDbModel): ProfileUserInfoEntity {
        return ProfileUserInfoEntity(
            studentID = from.userID,
            userName = from.userName,
            email = from.email,
            className = from.className,
            schoolName = from.schoolName,
            teacher = from.teacher,
            insuranceNumber = from.insuranceNumber,
            isFemale = from.gender.equals(other = "female", ignoreCase = true),
            marks = from.marks.mapValues { value ->
                try {
                    // A value that cannot be parsed, such as "5+", maps to NaN, so one bad entry
                    // does not fail the whole mapping.
                    value.value.toDouble()
                } catch (e: Exception) {
                    Double.NaN
                }
            }
        )
    }
}
