// Stand-in (stubs/) for the sticky-header scroll view library, which is not served here: a small working replacement.
package com.amar.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A scroll view whose header view stays at the top while the content under it scrolls.
 */
open class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var stickyHeaderView: View? = null

    /** Makes the view with [id] (inside this scroll view) the sticky header. */
    fun initHeaderView(id: Int) {
        stickyHeaderView = findViewById(id)
        stickHeader(scrollY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        stickHeader(t)
    }

    private fun stickHeader(scrollY: Int) {
        val header = stickyHeaderView ?: return
        val shift = (scrollY - header.top).coerceAtLeast(0)
        header.translationY = shift.toFloat()
        header.translationZ = if (shift > 0) 1f else 0f
    }
}
