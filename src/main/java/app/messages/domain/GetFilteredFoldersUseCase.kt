package app.messages.domain

import message.MessageFolderType
import repositories.MessageRepository
import usecase.ObservableUseCase

/**
 * Emits folder changes only for the requested type; changes to other folders are dropped.
 */
class GetFilteredFoldersUseCase(
    private val repository: MessageRepository) : ObservableUseCase() {

    /**
     * Expects a Params instance; any other argument throws ClassCastException.
     */
    override fun execute(parameters: Any?) = loadFiltered(parameters as Params)

    fun loadFiltered(parameters: Params) =
        repository.getFolderChanges()
            .filter { it.folderType == parameters.type }

    data class Params(val type: MessageFolderType)

}
