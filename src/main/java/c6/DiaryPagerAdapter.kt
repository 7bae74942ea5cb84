package c6

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment

/**
 * Pages of the diary screen, one per selector tab (tags 0 and 1 in DiaryFragment). Each page is a
 * DiaryPageFragment; the day it shows comes from the selected date in LocalStateRepository.
 */
class DiaryPagerAdapter(fm: Fragment)
    : FragmentStateAdapter(fm) {

    /**
     * Must match the two selector tabs of DiaryFragment.
     */
    override fun getItemCount() = 2

    /**
     * FragmentStateAdapter calls this only for positions 0 and 1, the count returned above, and a
     * new fragment is built on each call.
     */
    override fun createFragment(position: Int): Fragment {
        // Built with an empty week period; position 0 is the current page.
        return DiaryPageFragment.newInstance("", position == 0)
    }
}
