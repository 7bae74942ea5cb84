/*
 * Loads all message folders. executeWith hands the request to loadAllFolders, which ignores its
 * parameters and returns the repository's getAllFolders observable unchanged.
 */
package app.messages.domain

import io.reactivex.Observable
import repositories.MessageRepository
import usecase.ObservableUseCase

class GetAllFoldersUseCase(
    private val repository: MessageRepository) : ObservableUseCase<GetAllFoldersUseCase.AllFoldersParams, MessageRepository.SendResult>() {

    override fun executeWith(parameters: AllFoldersParams) = loadAllFolders(parameters)

    fun loadAllFolders(parameters: AllFoldersParams): Observable<MessageRepository.SendResult> = repository.getAllFolders()

    /**
     * Has no fields, so every instance carries the same information.
     */
    class AllFoldersParams

}
