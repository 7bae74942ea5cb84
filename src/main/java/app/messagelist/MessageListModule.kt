/*
 * Dagger module supplying the message list screen's dependencies, each derived from the injected
 * MessageListFragment: a layout manager built on its context, the adapter presenter, the scroll
 * delegate, and the folder type read from its arguments.
 */
package app.messagelist

import androidx.recyclerview.widget.LinearLayoutManager
import message.MessageFolderType
import app.provider.MessageDiffCallback as MessageCallback
import app.provider.MessageAdapter as MessagePresenter
import app.provider3.ScrollDelegate
import com.tornetra.client.feature.messageList.view.MessageListFragment
import com.tornetra.client.utils.ExceptionCatchingLinearLayoutManager
import dagger.Module
import dagger.Provides

@Module
abstract class MessageListModule {

    @Module
    companion object {
        @Provides
        fun createLayoutManager(fragment: MessageListFragment): LinearLayoutManager =
            ExceptionCatchingLinearLayoutManager(fragment.requireContext())

        @Provides
        fun createPresenter(fragment: MessageListFragment, callback: MessageCallback): MessagePresenter {
            return MessagePresenter(fragment, callback)
        }

        @Provides
        fun getMessagesType(fragment: MessageListFragment): MessageFolderType {
            val bundle = fragment.arguments ?: throw IllegalStateException("MessagesType not found. Did you pass it?")
            // The stored int is an ordinal into MessageFolderType.values(); an out-of-range value
            // throws, and a missing key reads as 0, the first constant.
            return MessageFolderType.values()[bundle.getInt("BUNDLE_MESSAGES_TYPE")]
        }

        @Provides
        fun createAdapter(fragment: MessageListFragment): ScrollDelegate {
            return ScrollDelegate(fragment)
        }
    }
}
