/*
 * Property delegate whose assignment copies the new list into one backing list and then calls
 * notifyDataSetChanged on the BaseAdapter.
 */
package app.groups

import android.widget.BaseAdapter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BaseAdapterListDelegate<T>(private val adapter: BaseAdapter) : ReadWriteProperty<Any?, List<T>> {
    private var items: MutableList<T> = mutableListOf()

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        // Readers get that same backing list, so its contents change on each later assignment.
        return items
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        items.clear()
        items.addAll(value)
        adapter.notifyDataSetChanged()
    }
}
