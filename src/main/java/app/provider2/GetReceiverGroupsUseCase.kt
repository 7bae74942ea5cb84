/*
 * Ignores its empty Params and returns the Single of user groups from the injected Context2
 * unchanged; Params exists only to fill the base type's parameter slot.
 */
package app.provider2

import app.diary.data.DataWithException
import app.diary.data.UserGroupEntity
import app.domain.Context2
import io.reactivex.Single
import usecase.ParamlessUseCase

class GetReceiverGroupsUseCase(
    private val receiverRepository: Context2
) : ParamlessUseCase<GetReceiverGroupsUseCase.Params, Single<DataWithException<List<UserGroupEntity>>>>() {

    override fun executeWith(parameters: Params): Single<DataWithException<List<UserGroupEntity>>> {
        return receiverRepository.getUserGroups()
    }

    class Params
}
