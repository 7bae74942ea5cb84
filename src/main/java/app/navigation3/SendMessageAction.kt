/*
 * Screen that opens SendMessageActivity, and sendMessageType defaults to NewMessageState and may
 * also be null.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import app.model.MessageState
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity

data class SendMessageAction(
    val sendMessageType: MessageState? = MessageState.NewMessageState
) : BaseScreen() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SendMessageActivity::class.java)
    }

    /**
     * The state is included so that logs show which kind of send was requested.
     */
    override fun toString(): String = "SendMessage(sendMessageType=$sendMessageType)"
}
