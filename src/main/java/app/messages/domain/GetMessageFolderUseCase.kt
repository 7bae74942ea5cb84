package app.messages.domain

import message.MessageFolderType
import repositories.MessageRepository
import usecase.ParamlessUseCase

/**
 * Fetches one folder by id and type; execute expects a Params instance and throws
 * ClassCastException for anything else.
 */
class GetMessageFolderUseCase(
    private val repository: MessageRepository) : ParamlessUseCase() {

    override fun execute(parameters: Any?) = loadFolder(parameters as Params)

    fun loadFolder(parameters: Params) =
        repository.getFolder(parameters.id, parameters.messageFolderType)

    data class Params(val id: String, val messageFolderType: MessageFolderType)

}
