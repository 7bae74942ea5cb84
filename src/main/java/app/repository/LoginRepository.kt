package app.repository

import app.diary.data.AuthPersistEntity
import io.reactivex.Completable
import io.reactivex.Single

/** Sign-in and the stored session ([LoginRepositoryImpl]). */
interface LoginRepository {

    /** True when signed in; an error otherwise. */
    fun checkSession(): Single<Boolean>

    /** Keeps the chosen school and login for the sign-in screen. */
    fun saveSession(school: String, login: String, schoolName: String): Completable

    /**
     * The stored session as an [AuthPersistEntity]; an error when there is none to read.
     */
    fun getSessionInfo(): Single<AuthPersistEntity>

    /**
     * Completes when sign-in succeeds and errors when it fails.
     */
    fun login(school: String, login: String, password: String): Completable
}
