package app.ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Only animates alpha; visibility is untouched, so a faded-out view still takes layout space and
 * touches.
 */
fun View.fadeIn(duration: Long = 300L) {
    animate().alpha(1f).setDuration(duration)
}

fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration)
}

/**
 * Passes this as parent so layout params resolve, but attaches only when asked.
 */
fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Hidden views keep their space (INVISIBLE), unlike setVisible, which uses GONE.
 */
fun View.setInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
