package unnamed

import android.view.View

/** Sets the view's layout height in pixels (e.g. a filler sized by the system insets). */
fun View.setHeight(height: Int) {
    // A view with no layout params yet is left unchanged.
    val params = layoutParams ?: return
    params.height = height
    // Reassigning the params makes the view request a new layout.
    layoutParams = params
}
