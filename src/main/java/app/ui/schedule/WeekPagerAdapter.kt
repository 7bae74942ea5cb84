/*
 * Pages through week schedule fragments, one per period string; the fragment at the selected
 * position is created as current. Item IDs come from a counter that only grows, and each onChanged
 * replaces them all. FragmentStateAdapter then finds no old ID and recreates every fragment: three
 * weeks get IDs 0 to 2, then 3 to 5.
 */
package app.ui.schedule

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.groups.FragmentListDelegate
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment

class WeekPagerAdapter(
    fm: Fragment
) : FragmentStateAdapter(fm) {
    var weekPeriods by FragmentListDelegate<String>(this)
    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition  = position
    }

    override fun createFragment(position: Int): Fragment {
        val periodDate = weekPeriods[position]
        return SchedulePageFragment.newInstance(
            weekPeriod = periodDate,
            isCurrent = selectedPosition == position
        )
    }

    override fun getItemCount(): Int {
        return weekPeriods.size
    }
    /**
     * Declared before itemIds so that the counter is already set when createItemIds first reads
     * it.
     */
    private var nextItemId = 0L
    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                itemIds = createItemIds()
            }
        })
    }
    private var itemIds = createItemIds()
    private fun createItemIds(): List<Long> {
        return (1..weekPeriods.size).map { nextItemId++ }
    }
    override fun getItemId(position: Int) = if (position in 0..itemIds.lastIndex) itemIds[position] else -1
    override fun containsItem(itemId: Long) = itemIds.contains(itemId)
}
