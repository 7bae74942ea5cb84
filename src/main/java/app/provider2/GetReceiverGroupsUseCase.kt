package app.provider2

import app.domain.Context2
import io.reactivex.Single
import usecase.ParamlessUseCase

class GetReceiverGroupsUseCase(
    private val receiverRepository: Context2
) : ParamlessUseCase<GetReceiverGroupsUseCase.Params, Context2.MessagesReceiverGroups>() {

    /**
     * Parameters are ignored; every call returns the repository's groups unchanged.
     */
    override fun getReceivers(parameters: Params): Single<Context2.MessagesReceiverGroups> {
        return receiverRepository.getReceiverGroups()
    }

    class Params
}
