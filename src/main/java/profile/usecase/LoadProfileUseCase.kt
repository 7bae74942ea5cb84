/*
 * Loads the user profile by returning the repository's Single unchanged; unlike the other use
 * cases here, errors are not caught.
 */
package profile.usecase

import repository.ProfileRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

/**
 * Use case для загрузки данных о пользователе.
 *
 */
class LoadProfileUseCase(
  private val profileRepository: ProfileRepository
) : ParamlessUseCase<LoadProfileUseCase.Params, Single<*>>() {

  class Params

  override fun executeWith(parameters: Params): Single<*> {
    return profileRepository.getProfile()
  }
}
