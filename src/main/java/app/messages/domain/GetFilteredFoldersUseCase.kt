/*
 * Streams folder changes from the repository and passes on only those whose folder type equals the
 * requested one. executeWith delegates to loadFiltered.
 */
package app.messages.domain

import app.message.MessageChange
import io.reactivex.Observable
import message.MessageFolderType
import repositories.MessageRepository
import usecase.ObservableUseCase

class GetFilteredFoldersUseCase(
    private val repository: MessageRepository) : ObservableUseCase<GetFilteredFoldersUseCase.Params, MessageChange>() {

    override fun executeWith(parameters: Params) = loadFiltered(parameters)

    /**
     * The filter is checked for each emitted change. Changes of other folder types are dropped
     * without ending the stream.
     */
    fun loadFiltered(parameters: Params): Observable<MessageChange> =
        repository.getFolderChanges()
            .filter { it.messageFolderType == parameters.type }

    data class Params(val type: MessageFolderType)

}
