/*
 * Saves a session built from the school, login and school name in SchoolParams and reports the
 * outcome as a Completable.
 */
package auth

import app.repository.LoginRepository
import app.usecase.UseCase
import io.reactivex.Completable

class SchoolLoginUseCase(private val authRepository: LoginRepository) : UseCase<SchoolLoginUseCase.SchoolParams, Completable>() {

    override fun executeWith(parameters: SchoolParams): Completable {
        return authRepository.saveSession(parameters.school, parameters.login, parameters.schoolName)
    }

    /**
     * Each field defaults to an empty string, so SchoolParams() with no arguments passes three
     * blanks.
     */
    data class SchoolParams(val school: String = "", val login: String = "", val schoolName: String = "")
}
