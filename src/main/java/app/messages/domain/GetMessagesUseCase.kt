/*
 * Requests messages from one folder and returns the repository's Single of a
 * DataWithException-wrapped list. executeWith delegates to loadMessages, which forwards the folder
 * type, unread flag, limit, page and filter by name without checking them.
 */
package app.messages.domain

import app.diary.data.DataWithException
import app.message.MessageChange
import io.reactivex.Single
import message.MessageFolderType
import repositories.MessageRepository
import usecase.ParamlessUseCase

class GetMessagesUseCase(
    private val repository: MessageRepository) : ParamlessUseCase<GetMessagesUseCase.Params, Single<DataWithException<List<MessageChange>>>>() {

    override fun executeWith(parameters: Params) = loadMessages(parameters)

    fun loadMessages(parameters: Params): Single<DataWithException<List<MessageChange>>> =
        repository.getMessages(
            folderType = parameters.messageFolderType,
            unreadOnly = parameters.unreadOnly,
            limit = parameters.limit,
            page = parameters.page,
            filter = parameters.filter)

    /**
     * No checks are made here, so a negative limit or page, or an empty filter, reaches the
     * repository exactly as given.
     */
    data class Params(
        val messageFolderType: MessageFolderType,
        val unreadOnly: Boolean,
        val limit: Int,
        val page: Int,
        val filter: String)

}
