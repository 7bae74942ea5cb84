package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Base of the list delegates: claims items of type [I] out of a list of [T] and creates and binds
 * their [VH] holders. Being an AdapterDelegates list item delegate, it can be registered in a
 * [app.adapter.ListAdapterBase] next to plain AbsListItemAdapterDelegate ones.
 */
abstract class AdapterDelegate<I : T, T : Any, VH : RecyclerView.ViewHolder> : AbsListItemAdapterDelegate<I, T, VH>() {

    /**
     * Declared abstract again, so every subclass has to say which items it claims.
     */
    abstract override fun isForViewType(item: T, items: List<T>, position: Int): Boolean

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindViewHolder(item: I, holder: VH, payloads: List<Any>)

    /**
     * Final, so subclasses implement createViewHolder and bindViewHolder instead.
     */
    final override fun onCreateViewHolder(parent: ViewGroup): VH = createViewHolder(parent)

    /**
     * Payloads are handed on as a read-only List.
     */
    final override fun onBindViewHolder(item: I, holder: VH, payloads: MutableList<Any>) {
        bindViewHolder(item, holder, payloads)
    }
}
