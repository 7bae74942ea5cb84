/*
 * Draws a drawable divider under each visible RecyclerView child and reserves the divider's height
 * as a top gap on every item except adapter position 0.
 */
package app.ralreno

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration @JvmOverloads constructor(
    private val divider: Drawable,
    private var marginStart: Float = 0f
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Position 0 gets no gap, so no space opens above the first item.
        if (position == 0) return

        outRect.top = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // toInt truncates, so a marginStart of 12.7f insets the divider's start edge by 12 px past
        // the left padding.
        val left = parent.paddingLeft + marginStart.toInt()
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider sits right under the child's bottom margin, in the next item's reserved
            // top gap; a bottom of 200, margin of 8 and divider height of 2 give bounds 208 to
            // 210.
            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
