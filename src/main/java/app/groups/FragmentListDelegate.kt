/*
 * Property delegate for a ViewPager2 FragmentStateAdapter: each assignment copies the items into a
 * single backing list and triggers a full notifyDataSetChanged.
 */
package app.groups

import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentListDelegate<T>(private val adapter: FragmentStateAdapter) : ReadWriteProperty<Any?, List<T>> {
    private var items: MutableList<T> = mutableListOf()

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        return items
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        // Old items are cleared before the copy, and the adapter is notified only after the new
        // contents are in place.
        items.clear()
        items.addAll(value)
        adapter.notifyDataSetChanged()
    }
}
