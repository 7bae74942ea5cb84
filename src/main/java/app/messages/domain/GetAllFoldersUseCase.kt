package app.messages.domain

import repositories.MessageRepository
import usecase.ObservableUseCase

class GetAllFoldersUseCase(
    private val repository: MessageRepository) : ObservableUseCase() {

    override fun execute(parameters: Any?) = loadAllFolders(parameters as Params)

    fun loadAllFolders(parameters: Params) = repository.getAllFolders()

    /**
     * Holds no data and is unused by loadAllFolders, but execute still casts to it, so callers
     * must pass an instance.
     */
    class Params

}
