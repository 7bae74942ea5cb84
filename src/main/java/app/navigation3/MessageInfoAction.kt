/*
 * Screen that opens MessageInfoActivity for one message, passing its id and folder type as intent
 * extras.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import message.MessageFolderType
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity

data class MessageInfoAction(
    val messageId: String,
    val messageFolderType: MessageFolderType
) : BaseScreen() {
    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, MessageInfoActivity::class.java)
        intent.putExtra("BUNDLE_MESSAGE_ID", messageId)
        // The enum goes in as a Serializable extra, so the activity must read it back under this
        // exact key.
        intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", messageFolderType)
        return intent
    }

    override fun toString(): String =
        "MessageInfo(messageId=$messageId, messageFolderType=$messageFolderType)"
}
