package auth

import app.repository.LoginRepository
import app.usecase.UseCase
import io.reactivex.Completable

class SchoolLoginUseCase(private val authRepository: LoginRepository) : UseCase<SchoolLoginUseCase.Params, Completable>() {

    override fun executeWith(parameters: Params): Completable {
        return authRepository.saveSession(parameters.school, parameters.login, parameters.schoolName)
    }

    /**
     * Every field defaults to an empty string, so an omitted value reaches the repository as "".
     */
    data class Params(val school: String = "", val login: String = "", val schoolName: String = "")
}
