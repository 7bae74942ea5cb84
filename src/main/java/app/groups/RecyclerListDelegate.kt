/*
 * Property delegate for a RecyclerView adapter that copies each assigned list into one backing
 * list, then calls notifyDataSetChanged so all bound rows refresh.
 */
package app.groups

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class RecyclerListDelegate<T>(private val recyclerAdapter: RecyclerView.Adapter<*>) : ReadWriteProperty<Any?, List<T>> {

    private var items: MutableList<T> = mutableListOf()

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        // The returned list is the backing one, not a copy.
        return items
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) {
        items.clear()
        items.addAll(value)
        recyclerAdapter.notifyDataSetChanged()
    }
}
