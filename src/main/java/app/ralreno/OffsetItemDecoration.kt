/*
 * Applies one fixed Offset as spacing to RecyclerView items that a position predicate selects, and
 * gives other items an empty rect. The default predicate skips the last item. Selectors supplies
 * shared singleton predicates that exclude the first position, exclude the last position or select
 * every position.
 */
package app.ralreno

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OffsetItemDecoration(
    private val offset: Offset,
    private val positionSelector: (position: Int, rv: RecyclerView) -> Boolean = selectExceptLast()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The predicate gets the adapter position and the RecyclerView, so it can read the
        // adapter's item count.
        if (positionSelector(position, parent)) {
            outRect.set(offset.left, offset.top, offset.right, offset.bottom)
        } else {
            outRect.setEmpty()
        }
    }

    /**
     * The fields are ordered top, bottom, right, left, unlike Rect.set's left, top, right, bottom,
     * so positional arguments do not map the way Rect's do.
     */
    data class Offset(
        val top: Int = 0,
        val bottom: Int = 0,
        val right: Int = 0,
        val left: Int = 0
    )

    companion object Selectors {
        fun selectExceptLast(): (Int, RecyclerView) -> Boolean = SelectNotLastPosition

        fun selectExceptFirst(): (Int, RecyclerView) -> Boolean = SelectNotFirstPosition

        fun selectAll(): (Int, RecyclerView) -> Boolean = SelectAllPositions

        private object SelectNotFirstPosition : (Int, RecyclerView) -> Boolean {
            override operator fun invoke(p1: Int, p2: RecyclerView): Boolean = p1 != 0
        }

        private object SelectNotLastPosition : (Int, RecyclerView) -> Boolean {
            /**
             * With no adapter, nothing is selected; with 5 items, positions 0 to 3 match and
             * position 4 does not.
             */
            override operator fun invoke(p1: Int, p2: RecyclerView): Boolean =
                p2.adapter != null && p1 != (p2.adapter?.itemCount ?: 0) - 1
        }

        private object SelectAllPositions : (Int, RecyclerView) -> Boolean {
            override fun invoke(p1: Int, p2: RecyclerView): Boolean {
                return true
            }
        }
    }
}
