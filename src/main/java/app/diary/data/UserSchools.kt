/*
 * Holds a user's schools and the selected school's ID; the defaults give an empty userID, no
 * selection and no schools.
 */
package app.diary.data

data class UserSchools (val userID: String = "", val currentSchoolID: String? = null, val schools: List<UserSchoolEntity> = emptyList()) {
    /**
     * Returns the first school whose schoolID equals currentSchoolID, or null when none matches.
     */
    fun getCurrentSchool(): UserSchoolEntity? {
        return schools.find { it.schoolID == currentSchoolID }
    }

    fun hasSchools(): Boolean {
        return schools.isNotEmpty()
    }

    override fun toString(): String {
        return "UserSchoolsEntity(userID=$userID, currentSchoolID=$currentSchoolID, schools=$schools)"
    }
}
