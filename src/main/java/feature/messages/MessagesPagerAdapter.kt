/*
 * ViewPager2 adapter with two message-list tabs. Position 0 shows the incoming folder and position
 * 1 the outgoing folder.
 */
package feature.messages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import message.MessageFolderType
import com.tornetra.client.feature.messageList.view.MessageListFragment

class MessagesPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * getItemCount returns this value, so the pager only requests positions 0 and 1, and each
         * of these maps to a folder.
         */
        const val TAB_COUNT = 2
    }

    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MessageListFragment.newInstance(MessageFolderType.INCOME)
            1 -> MessageListFragment.newInstance(MessageFolderType.OUTCOME)
            else -> Fragment()
        }
    }

}
