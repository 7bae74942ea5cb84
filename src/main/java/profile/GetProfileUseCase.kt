package profile

import com.tornetra.domain.entity.ProfileEntity.ProfileType
import io.reactivex.Single
import model.Profile
import repository.ProfileRepository
import usecase.ParamlessUseCase

/**
 * The stored profile for the main screen: the full name, the school as description and the group
 * as details; only the student and parent roles are kept.
 */
class GetProfileUseCase(
    private val profileRepository: ProfileRepository
) : ParamlessUseCase<GetProfileUseCase.Params, Single<Profile>>() {

    class Params

    override fun executeWith(parameters: Params): Single<Profile> {
        return profileRepository.getProfile()
            .map { profile ->
                Profile(
                    name = profile?.fullName,
                    description = profile?.schoolTitle,
                    details = profile?.groupName,
                    roles = profile?.roles.orEmpty().mapNotNull {
                        // Roles other than Student and Parent map to null and are dropped by
                        // mapNotNull, so roles can be empty; the order follows the profile's list.
                        when (it) {
                            ProfileType.Student -> Profile.Role.Student
                            ProfileType.Parent -> Profile.Role.Parent
                            else -> null
                        }
                    }
                )
            }
    }
}
