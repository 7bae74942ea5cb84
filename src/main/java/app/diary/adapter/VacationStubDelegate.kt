/*
 * Shows a fixed vacation placeholder row in the diary list: the delegate claims VacationStub items
 * and inflates a static layout. Binding writes nothing because the row takes no data from the
 * item.
 */
package app.diary.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.inflateView
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType
import com.tornetra.client.model.diary.DiaryViewType.VacationStub
import app.ui.adapter.AdapterDelegate

class VacationStubDelegate() :
    AdapterDelegate<VacationStub, DiaryViewType, VacationStubDelegate.VacationStubViewHolder>() {

    override fun isForViewType(item: DiaryViewType, items: List<DiaryViewType>, position: Int
    ): Boolean {
        return item is VacationStub
    }

    override fun createViewHolder(parent: ViewGroup): VacationStubViewHolder {
        // The view is built straight from the layout resource with the inflateView helper, and no
        // view binding is kept because bind touches no views.
        return VacationStubViewHolder(parent.inflateView(R.layout.item_diary_vacation_stub))
    }

    override fun bindViewHolder(item: VacationStub, viewHolder: VacationStubViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind()
    }

    inner class VacationStubViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind() {

        }
    }
}
