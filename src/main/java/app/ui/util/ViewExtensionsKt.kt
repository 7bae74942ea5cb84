package app.ui.util

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import kotlin.math.roundToInt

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
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Property form of [setVisible]: false hides the view with GONE.
 */
@set:JvmName("setVisibleProperty")
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

/**
 * Property form of [setVisibleOrInvisible]: false hides the view with INVISIBLE, keeping its space.
 */
@set:JvmName("setInvisibleProperty")
var View.invisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisibleOrInvisible(value)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.visibleIf(condition: Boolean) = setVisible(condition)

/**
 * An inactive view stays shown but takes no clicks.
 */
fun View.setActive(active: Boolean) {
    isEnabled = active
}

/**
 * Converts dp to pixels with the system display density, so no context is needed.
 */
fun dpToPx(size: Int): Int = DimensionUtils.dpToPx(size)

object DimensionUtils {
    fun dpToPx(size: Int): Int = (size * Resources.getSystem().displayMetrics.density).roundToInt()
}
