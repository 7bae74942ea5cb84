/*
 * Serves two grade pages to a ViewPager2 hosted by the given fragment: MelleNexFragment built with
 * an empty string at position 0 and FinalGradesFragment at position 1.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment
import com.tornetra.client.feature.melleNex.view.MelleNexFragment

class GradesPagerAdapter(fm: Fragment)
    : FragmentStateAdapter(fm) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MelleNexFragment.newInstance("")
            1 -> FinalGradesFragment()
            else -> androidx.fragment.app.Fragment()
        }
    }

    companion object

}
