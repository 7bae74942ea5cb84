/*
 * Sends a new message only when the subject and text are not blank and at least one recipient is
 * given. Otherwise the returned Completable fails with a FlaggedException whose flags record which
 * checks failed. executeWith delegates to sendNewMessage, which runs isValid before calling the
 * repository.
 */
package app.messages.domain

import app.errors.FlaggedException
import io.reactivex.Completable
import repositories.MessageRepository
import app.usecase.UseCase

class SendNewMessageUseCase(
    private val repository: MessageRepository) : UseCase<SendNewMessageUseCase.NewMessageParams, Completable>() {

    override fun executeWith(parameters: NewMessageParams): Completable {
        return sendNewMessage(parameters)
    }

    fun sendNewMessage(parameters: NewMessageParams): Completable {
        return if (isValid(parameters)) {
            repository.sendNewMessage(
                subject = parameters.subject,
                text = parameters.text,
                users = parameters.users,
                fileIds = parameters.fileIds,
                fileNames = parameters.fileNames) }
        else {
            // Each flag stands for one failed check: a blank subject sets retryable, blank text
            // sets cancelable, and an empty users list sets silent. For example, subject "Hi",
            // text " " and no users give retryable false, cancelable true and silent true. At
            // least one flag is true, because this branch runs only when a check failed.
            Completable.error(
                FlaggedException(
                    retryable = parameters.subject.isBlank(),
                    cancelable = parameters.text.isBlank(),
                    silent = parameters.users.isEmpty())) }
    }

    /**
     * The checks stop at the first failure. Recipients are only counted, so a list holding one
     * blank id still passes.
     */
    fun isValid(parameters: NewMessageParams): Boolean {
        return !parameters.subject.isBlank()
                && !parameters.text.isBlank()
                && parameters.users.isNotEmpty()
    }

    data class NewMessageParams(
        val subject: String,
        val text: String,
        val users: List<String>,
        val fileIds: List<String>?,
        val fileNames: List<String>?)

}
