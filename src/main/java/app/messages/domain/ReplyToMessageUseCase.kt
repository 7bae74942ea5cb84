/*
 * Sends a reply to a message only when the reply text is not blank. Otherwise it returns a failed
 * Completable that carries a FlaggedException. executeWith delegates to sendReply, which checks
 * hasText before passing the message id, text and optional attachment ids and names to the
 * repository.
 */
package app.messages.domain

import app.errors.FlaggedException
import io.reactivex.Completable
import repositories.MessageRepository
import app.usecase.UseCase

class ReplyToMessageUseCase(
    private val repository: MessageRepository) : UseCase<ReplyToMessageUseCase.ReplyParams, Completable>() {

    override fun executeWith(parameters: ReplyParams): Completable {
        return sendReply(parameters)
    }

    fun sendReply(parameters: ReplyParams): Completable {
        return if (hasText(parameters)) {
            repository.sendReply(
                messageId = parameters.messageId,
                text = parameters.text,
                fileIds = parameters.fileIds,
                fileNames = parameters.fileNames) }
        else {
            // This branch runs only for blank text, so cancelable is always true here.
            Completable.error(FlaggedException(cancelable = parameters.text.isBlank())) }
    }

    /**
     * Whitespace-only text counts as blank: "  " gives false, and so does "".
     */
    fun hasText(parameters: ReplyParams) = !parameters.text.isBlank()

    data class ReplyParams(
        val messageId: String,
        val text: String,
        val fileIds: List<String>?,
        val fileNames: List<String>?)

}
