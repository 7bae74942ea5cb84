package app.session

/** Who is signed in, as told to crash reports ([injection.CrashlyticsUserLogger]). */
interface CrashlyticsUserInfoLogger {

    fun setId(id: String)

    fun setUserName(userName: String)

    fun setSchool(school: String)

    fun setRole(role: String)

    /**
     * Removes the user details set through the methods above.
     */
    fun clear()
}
