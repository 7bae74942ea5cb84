/*
 * Serializable states for a message: full details, a new message, or a summary tied to a folder.
 */
package app.model

import java.io.Serializable
import message.MessageFolderType

sealed class MessageState : Serializable {
    /**
     * Has no equals override, so two details objects are equal only when they are the same
     * instance.
     */
    class MessageDetails(
        val messageId: String,
        val subject: String?,
        val body: String?,
        val sender: String?,
        val attachment: String?
    ) : MessageState()
    object NewMessageState : MessageState() {
        // Any instance (e.g. a deserialized one) counts as equal.
        override fun equals(other: Any?) = other is NewMessageState
        override fun hashCode() = -462315202
        override fun toString() = "New"
    }
    class MessageSummary(
        val messageId: String, val subject: String?, val folder: MessageFolderType
    ) : MessageState()
}
