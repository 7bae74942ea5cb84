/*
 * Screen that opens MessagesActivity for one folder type, INCOME unless another is given.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import message.MessageFolderType
import com.tornetra.client.feature.messages.view.MessagesActivity

data class MessagesAction(val type: MessageFolderType = MessageFolderType.INCOME) : BaseScreen() {
    override fun createIntent(context: Context): Intent
    = Intent(context, MessagesActivity::class.java).also {
        // The folder is sent as its name string, not as the enum itself as in MessageInfoAction.
        it.putExtra("com.tornetra.client.feature.messages.view.type_key", type.name)
        // Activities above an existing MessagesActivity are finished rather than a copy being
        // stacked.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    }

    override fun toString(): String = "Messages(type=$type)"
}
