package message

/** The two message folders: messages received and messages sent. */
enum class MessageFolderType {
    /**
     * INCOME is the folder of received messages, OUTCOME the folder of sent ones.
     */
    INCOME,
    OUTCOME
}
