/*
 * Fetches one message folder by id and folder type as a Single of DataWithException. executeWith
 * delegates to loadFolder, which passes both parameter fields to the repository unchanged.
 */
package app.messages.domain

import app.diary.data.DataWithException
import app.message.MessageChange
import io.reactivex.Single
import message.MessageFolderType
import repositories.MessageRepository
import usecase.ParamlessUseCase

class GetMessageFolderUseCase(
    private val repository: MessageRepository) : ParamlessUseCase<GetMessageFolderUseCase.MessageFolderParams, Single<DataWithException<MessageChange>>>() {

    override fun executeWith(parameters: MessageFolderParams) = loadFolder(parameters)

    fun loadFolder(parameters: MessageFolderParams): Single<DataWithException<MessageChange>> =
        repository.getFolder(parameters.id, parameters.messageFolderType)

    data class MessageFolderParams(val id: String, val messageFolderType: MessageFolderType)

}
